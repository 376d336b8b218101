/*
 * Maps each spacing and size name used by the screens onto one shared token from the program's
 * Dimens, imported here as Xiaolu. Many names resolve to the same token, so changing a Xiaolu
 * token moves every name mapped to it. The same-looking name can sit on a different step in a
 * different scale, so check the mapping rather than trusting the name.
 */
package ui.theme

import androidx.compose.ui.unit.dp
import com.ixdanex.store.ui.theme.Dimens as Xiaolu

/**
 * Spacing and size tokens of the other versions' screens, each taken from the program's own token
 * (com.ixdanex.store.ui.theme.Dimens) so both trees share one scale: 2/4/6/8/10/12/14/16/20/24/32,
 * 16 screen padding, 20/28 card corners, fully round pills. Only the sizes the program has no token
 * for are written out.
 */
object Dimens {
    // Page and screen edges.
    val screenPadding = Xiaolu.screenPadding
    /**
     * Every edge name from here through topBarPadding is an alias of screenPadding. Editing one
     * alias alone separates the screens that use it from the rest.
     */
    val screenHorizontal = Xiaolu.screenPadding
    val screenHorizontalPadding = Xiaolu.screenPadding
    val pagePadding = Xiaolu.screenPadding
    val pageHorizontal = Xiaolu.screenPadding
    val horizontalPadding = Xiaolu.screenPadding
    val paddingHorizontal = Xiaolu.screenPadding
    val contentPadding = Xiaolu.screenPadding
    val rowHorizontalPadding = Xiaolu.screenPadding
    val bottomBarHorizontalPadding = Xiaolu.screenPadding
    val actionBarHorizontal = Xiaolu.screenPadding
    val headerPadding = Xiaolu.screenPadding
    val topBarPadding = Xiaolu.screenPadding
    /**
     * Top insets of pages and lists all take gap12, while the bottom ones below take gap24.
     */
    val pageTop = Xiaolu.gap12
    val pageTopPadding = Xiaolu.gap12
    val topPadding = Xiaolu.gap12
    val listTopPadding = Xiaolu.gap12
    val listVerticalPadding = Xiaolu.gap12
    val pageBottom = Xiaolu.gap24
    val pageBottomPadding = Xiaolu.gap24
    val bottomPadding = Xiaolu.gap24
    val bottomSpacing = Xiaolu.gap24
    /**
     * listBottomPadding alone uses listBottomInset rather than a gap token, while
     * listBottomSpacing is gap16. The two names are not interchangeable.
     */
    val listBottomPadding = Xiaolu.listBottomInset
    val listBottomSpacing = Xiaolu.gap16
    val bottomBarInset = Xiaolu.gap16
    val bottomBarSpacing = Xiaolu.gap16

    // The "space" scale.
    val spaceTiny = Xiaolu.gap2
    /**
     * Each step name here pairs with a spelled-out twin: spaceSm and spaceSmall are both gap8, for
     * example. spaceMediumLarge adds gap14 between Md and Lg.
     */
    val spaceXxs = Xiaolu.gap2
    val spaceXxSmall = Xiaolu.gap2
    val spaceXs = Xiaolu.gap4
    val spaceXSmall = Xiaolu.gap4
    val spaceSm = Xiaolu.gap8
    val spaceSmall = Xiaolu.gap8
    val spaceSmallMedium = Xiaolu.gap10
    val spaceMd = Xiaolu.gap12
    val spaceMedium = Xiaolu.gap12
    val spaceMediumLarge = Xiaolu.gap14
    val spaceLg = Xiaolu.gap16
    val spaceLarge = Xiaolu.gap16
    val spaceXl = Xiaolu.gap24
    val spaceXxl = Xiaolu.gap32

    // The "spacing" scale (the home countdown pill gives Xxs 4 and Sm 8, as in the program).
    val spacingTiny = Xiaolu.gap2
    /**
     * Unlike the space scale, Xxs here is gap4 rather than gap2, and Xs is gap6. Swapping spaceXxs
     * for spacingXxs therefore changes the gap.
     */
    val spacingXxs = Xiaolu.gap4
    val spacingXs = Xiaolu.gap6
    val spacingS = Xiaolu.gap8
    val spacingSm = Xiaolu.gap8
    val spacingSmall = Xiaolu.gap8
    val spacingCompact = Xiaolu.gap10
    val spacingM = Xiaolu.gap12
    val spacingMd = Xiaolu.gap12
    val spacingMedium = Xiaolu.gap12
    val spacing = Xiaolu.gap12
    val spacingStart = Xiaolu.gap12
    val spacingL = Xiaolu.gap16
    val spacingLg = Xiaolu.gap16
    val spacingLarge = Xiaolu.gap16
    val spacingStandard = Xiaolu.gap16
    val spacingSection = Xiaolu.gap16
    val spacingXl = Xiaolu.gap24
    val spacingXLarge = Xiaolu.gap24
    val spacingExtraLarge = Xiaolu.gap32

    // Gaps between neighbours.
    val small = Xiaolu.gap8
    /**
     * small, medium and large step through gap8, gap12 and gap16.
     */
    val medium = Xiaolu.gap12
    val large = Xiaolu.gap16
    val gap = Xiaolu.gap8
    val gapSmall = Xiaolu.gap8
    val gapMedium = Xiaolu.gap12
    val gapLarge = Xiaolu.gap16
    val smallGap = Xiaolu.gap8
    val mediumGap = Xiaolu.gap12
    val smallSpacing = Xiaolu.gap8
    val mediumSpacing = Xiaolu.gap12
    val largeSpacing = Xiaolu.gap16
    val hGap = Xiaolu.gap8
    val horizontalGap = Xiaolu.gap8
    val verticalGap = Xiaolu.gap8
    /**
     * Text-level spacings drop below gap8. Inline, line, text, subtitle, label and radio-text
     * spacing are gap4; lineGap and iconLabelGap are gap6.
     */
    val inlineSpacing = Xiaolu.gap4
    val lineSpacing = Xiaolu.gap4
    val lineGap = Xiaolu.gap6
    val textSpacing = Xiaolu.gap4
    val subtitleSpacing = Xiaolu.gap4
    val labelSpacing = Xiaolu.gap4
    val radioTextSpacing = Xiaolu.gap4
    val iconLabelGap = Xiaolu.gap6
    val iconGap = Xiaolu.gap8
    val iconSpacing = Xiaolu.gap8
    val iconTextGap = Xiaolu.gap8
    val radioSpacing = Xiaolu.gap8
    val rowGap = Xiaolu.gap8
    val rowSpacing = Xiaolu.gap8
    val itemGap = Xiaolu.gap8
    val spacerWidth = Xiaolu.gap8
    val trailingSpacing = Xiaolu.gap8
    val hintSpacing = Xiaolu.gap8
    val tipGap = Xiaolu.gap8
    val titleGap = Xiaolu.gap8
    val titlePadding = Xiaolu.gap8
    val titleSpacing = Xiaolu.gap8
    val topBarBottom = Xiaolu.gap8
    val topBarBottomPadding = Xiaolu.gap8
    /**
     * Spacings between larger blocks, such as images, list items, grid cells, fields, buttons and
     * headers, use gap12.
     */
    val imageGap = Xiaolu.gap12
    val contentGap = Xiaolu.gap12
    val contentSpacing = Xiaolu.gap12
    val itemSpacing = Xiaolu.gap12
    val listItemSpacing = Xiaolu.gap12
    val gridSpacing = Xiaolu.gap12
    val fieldSpacing = Xiaolu.gap12
    val buttonSpacing = Xiaolu.gap12
    val actionBarSpacing = Xiaolu.gap12
    val headerSpacing = Xiaolu.gap12
    val headerBottomPadding = Xiaolu.gap12
    val stateSpacing = Xiaolu.gap12
    val spacerHeight = Xiaolu.gap12
    /**
     * Gaps between sections and groups use gap16, and emptySpacerHeight uses gap24.
     */
    val sectionGap = Xiaolu.gap16
    val sectionSpacing = Xiaolu.gap16
    val groupSpacing = Xiaolu.gap16
    val statusSpacer = Xiaolu.gap16
    val headerTopPadding = Xiaolu.gap16
    val emptySpacerHeight = Xiaolu.gap24

    // Padding inside cards, rows, chips and bars.
    val badgeVerticalPadding = Xiaolu.gap2
    /**
     * Badges pad only gap2 vertically, while chips, labels and the search and action bars pad
     * gap8.
     */
    val chipPadding = Xiaolu.gap8
    val labelHorizontalPadding = Xiaolu.gap8
    val searchBarVertical = Xiaolu.gap8
    val actionBarVertical = Xiaolu.gap8
    /**
     * smallPadding, tag, icon and vertical text padding use gap6; the action and bar paddings use
     * gap10.
     */
    val smallPadding = Xiaolu.gap6
    val tagPadding = Xiaolu.gap6
    val iconPadding = Xiaolu.gap6
    val textVerticalPadding = Xiaolu.gap6
    val actionHorizontalPadding = Xiaolu.gap10
    val barVerticalPadding = Xiaolu.gap10
    /**
     * Rows, list items, options and vertical button padding take gap12. Horizontal button padding
     * further down takes gap16, so a button's vertical and horizontal padding differ.
     */
    val entryRowPadding = Xiaolu.gap12
    val itemPadding = Xiaolu.gap12
    val itemHorizontalPadding = Xiaolu.gap12
    val itemVerticalPadding = Xiaolu.gap12
    val optionVerticalPadding = Xiaolu.gap12
    val rowPadding = Xiaolu.gap12
    val rowVerticalPadding = Xiaolu.gap12
    val replyPadding = Xiaolu.gap12
    val paddingMedium = Xiaolu.gap12
    val paddingVertical = Xiaolu.gap12
    val verticalPadding = Xiaolu.gap12
    val sectionVerticalPadding = Xiaolu.gap12
    val buttonPaddingVertical = Xiaolu.gap12
    val buttonVerticalPadding = Xiaolu.gap12
    /**
     * padding, cardPadding and cardInner all give gap16 inside cards. In this group, status and
     * empty-state padding alone use gap20 and gap32.
     */
    val padding = Xiaolu.gap16
    val cardPadding = Xiaolu.gap16
    val cardInner = Xiaolu.gap16
    val sectionPadding = Xiaolu.gap16
    val headerVerticalPadding = Xiaolu.gap16
    val paddingLarge = Xiaolu.gap16
    val buttonPadding = Xiaolu.gap16
    val buttonHorizontal = Xiaolu.gap16
    val buttonHorizontalPadding = Xiaolu.gap16
    val buttonPaddingHorizontal = Xiaolu.gap16
    val versionTextPadding = Xiaolu.gap16
    val statusPadding = Xiaolu.gap20
    val emptyPadding = Xiaolu.gap32

    // Corner radii: the program's buttons and pills are fully round, its cards 20 and 28.
    val progressCornerRadius = Xiaolu.gap4
    val badgeCornerRadius = Xiaolu.gap6
    val cornerSmall = Xiaolu.gap8
    val smallRadius = Xiaolu.gap8
    val radiusS = Xiaolu.gap8
    val chipCorner = Xiaolu.gap8
    val stepperCornerRadius = Xiaolu.gap8
    val cornerRadius = Xiaolu.gap12
    val itemRadius = Xiaolu.gap12
    val rowCornerRadius = Xiaolu.gap12
    val fieldCornerRadius = Xiaolu.gap12
    /**
     * Cards, large corners and the logo take cardRadius; the hero, header and panel take
     * cardRadiusLarge.
     */
    val cardRadius = Xiaolu.cardRadius
    val cardCorner = Xiaolu.cardRadius
    val cardCornerRadius = Xiaolu.cardRadius
    val cornerLarge = Xiaolu.cardRadius
    val radiusLarge = Xiaolu.cardRadius
    val logoCornerRadius = Xiaolu.cardRadius
    val heroRadius = Xiaolu.cardRadiusLarge
    val headerRadius = Xiaolu.cardRadiusLarge
    val panelCornerRadius = Xiaolu.cardRadiusLarge
    /**
     * Every pill and button radius takes pillRadius.
     */
    val pillRadius = Xiaolu.pillRadius
    val radiusFull = Xiaolu.pillRadius
    val buttonCorner = Xiaolu.pillRadius
    val buttonCornerRadius = Xiaolu.pillRadius
    val buttonRadius = Xiaolu.pillRadius

    // Bar heights and fixed sizes.
    val bottomBarHeight = Xiaolu.bottomBarHeight
    /**
     * The submit bar takes the program's buy bar height.
     */
    val submitBarHeight = Xiaolu.buyBarHeight
    /**
     * These three values stay fixed when the shared tokens change.
     */
    val statusIcon = 22.dp
    val prizeIcon = 40.dp
    val loadingStroke = 2.dp
}
