/*
 * Shows a full-screen, read-only policy page picked by a string key. "agreement" selects the user
 * agreement, and any other value selects the privacy policy. The key sets both the title and which
 * of two fixed lists of heading/body pairs is shown. A fixed header row holds a back button that
 * only calls onBack. Below it, a lazy list fills the remaining height and renders each pair as a
 * heading above a body paragraph.
 */
package com.ixdanex.store.feature.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

import com.ixdanex.store.ui.theme.Dimens

import kotlin.Pair
import kotlin.to

/**
 * [type] 为 "agreement" 显示用户协议，否则显示隐私政策。
 */
@Composable
fun PolicyScreen(
    type: String,
    onBack: () -> Unit,
) {
    // This is an exact, case-sensitive match, so any other string, including an empty one, falls
    // through to the privacy policy.
    val isAgreement = type == "agreement"
    val title = if (isAgreement) "用户协议" else "隐私政策"
    // The choice is remembered keyed on type, so it is recomputed only when type changes. Both
    // lists are top-level values, so nothing is rebuilt per recomposition.
    val sections = remember(type) { if (isAgreement) agreementSections else privacySections }
    Scaffold(
        containerColor = MaterialTheme.colorScheme.background,
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(innerPadding),
        ) {
            // The header row sits outside the LazyColumn, so it stays in place while the sections
            // scroll beneath it.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.gap8)
                    .padding(top = Dimens.gap8),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The button's label is a plain text glyph rather than an icon. Tapping it only
                // invokes onBack, so the caller decides where navigation goes.
                IconButton(onClick = onBack) {
                    Text(text = "<", color = MaterialTheme.colorScheme.primary, fontSize = 20.sp)
                }
                Text(
                    text = title,
                    style = MaterialTheme.typography.titleLarge,
                    color = MaterialTheme.colorScheme.onBackground,
                    fontWeight = FontWeight.Bold,
                )
            }
            // weight(1f) gives the list exactly the height left below the header row, so the
            // sections scroll inside that space rather than pushing the layout.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f),
                contentPadding = PaddingValues(
                    start = Dimens.screenPadding,
                    end = Dimens.screenPadding,
                    top = Dimens.gap8,
                    bottom = Dimens.gap24,
                ),
                verticalArrangement = Arrangement.spacedBy(Dimens.gap16),
            ) {
                // spacedBy also adds gap16 after this spacer. The first heading therefore starts
                // gap8 (top padding) + gap8 (spacer) + gap16 below the top of the list.
                item { Spacer(modifier = Modifier.height(Dimens.gap8)) }
                // Each Pair is destructured into heading (first) and body (second). With no key
                // given, items are identified by position, which holds because the lists are
                // fixed.
                items(sections) { (heading, body) ->
                    Column(verticalArrangement = Arrangement.spacedBy(Dimens.gap4)) {
                        Text(
                            text = heading,
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.SemiBold,
                        )
                        // The body text uses onSurfaceVariant and a fixed 22sp line height, which
                        // sets it apart from the heading above.
                        Text(
                            text = body,
                            style = MaterialTheme.typography.bodyMedium,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            lineHeight = 22.sp,
                        )
                    }
                }
            }
        }
    }
}

/**
 * There are ten agreement sections, shown in list order. The Chinese numerals are part of each
 * heading string, so reordering or inserting a section means renumbering the headings by hand.
 */
private val agreementSections: List<Pair<String, String>> = listOf(
    "一、协议的范围" to "本协议是您与示例商城之间就使用本平台商品浏览、下单、支付、售后等服务所订立的约定。您在注册或使用本平台任一服务前，请务必仔细阅读并充分理解本协议全部内容。",
    "二、账号注册与使用" to "您应使用真实、准确的信息注册账号，并妥善保管账号与密码。因您保管不善导致账号被他人使用所产生的损失，由您自行承担；发现账号异常时请及时联系我们冻结账号。",
    "三、商品与订单" to "平台展示的商品信息（名称、图片、价格、规格等）以页面实际展示为准。您提交订单即视为向我们发出购买要约，订单经平台确认后方成立，如遇库存不足或信息明显错误，我们有权取消订单并全额退款。",
    "四、价格与支付" to "商品价格以下单时页面显示为准，价格可能因促销活动而变化。您可通过平台支持的支付方式完成付款，优惠券、满减等活动按相应规则叠加，最终应付金额以结算页显示为准。",
    "五、配送与签收" to "我们将在您下单后尽快安排发货，具体时效以物流承运方为准。请您在签收时当场验收商品，如发现包装破损或商品缺失，请及时拍照并联系客服处理。",
    "六、退换货与售后" to "自营商品支持七天无理由退换，商品需保持完好且不影响二次销售。因质量问题产生的退换货，运费由平台承担；因个人原因产生的退换货，运费按平台规则处理。",
    "七、用户行为规范" to "您不得利用本平台从事任何违法违规活动，包括但不限于恶意刷单、虚假交易、发布违法信息、侵犯他人合法权益等。如有违反，我们有权限制或终止向您提供服务，并保留追究法律责任的权利。",
    "八、知识产权" to "本平台的商标、文字、图形、软件、页面设计等内容均受法律保护，未经书面许可，任何单位或个人不得以任何方式复制、传播、转载或用于其他商业用途。",
    "九、免责声明" to "因不可抗力、系统维护、网络故障等非平台原因导致服务中断或数据延迟的，我们不承担相应责任。在法律允许的范围内，本平台对您的赔偿责任以您就相关订单实际支付的金额为限。",
    "十、协议的变更与终止" to "我们可能根据法律法规或业务调整适时修订本协议，修订内容将在平台公示。若您继续使用本平台服务，即视为接受修订后的协议；若您不同意，可停止使用并注销账号。",
)

/**
 * There are nine privacy sections, with the same shape and numbering convention as the agreement
 * list. Contact details live inside the last body string.
 */
private val privacySections: List<Pair<String, String>> = listOf(
    "一、我们收集的信息" to "为向您提供商品浏览、下单、支付、配送与售后等服务，我们可能收集您的账号信息、收货地址、联系方式、订单与支付记录，以及设备型号、操作系统、网络状态等必要信息。",
    "二、信息的使用" to "我们使用收集到的信息用于订单处理、物流配送、售后服务、安全保障以及为您提供个性化的商品推荐。在您关闭个性化推荐后，我们将不再基于您的历史行为进行推荐。",
    "三、Cookie 与同类技术" to "为保障服务正常运行、记住您的偏好并统计访问情况，我们会在您的设备上使用 Cookie 及同类技术。您可通过系统或浏览器设置管理或清除相关信息，但这可能影响部分功能的使用。",
    "四、信息的共享与转让" to "除为完成订单配送而向物流承运方提供必要信息、或依据法律法规要求外，我们不会向任何第三方出售、出租您的个人信息。确需共享时，我们会要求对方严格保密并采取相应的安全措施。",
    "五、信息的存储与保护" to "我们在中华人民共和国境内存储所收集的信息，并采取加密、访问控制等安全技术与管理措施防止信息被泄露、篡改或丢失。信息保存期限为实现处理目的所必需的最短时间。",
    "六、您的权利" to "您有权查询、更正、删除您的个人信息，也可随时关闭个性化推荐与消息通知，或注销账号。如需行使上述权利，可通过「隐私设置」或客服渠道与我们联系。",
    "七、未成年人保护" to "本平台主要面向成年人提供服务。如您为未成年人，请在监护人陪同下阅读本政策，并在取得监护人同意后方可使用本平台服务及提交个人信息。",
    "八、政策的更新" to "我们可能适时更新本隐私政策以适应法律法规或业务变化。更新后我们会在平台内公示，重大变更将以显著方式提示，请您及时关注并阅读最新版本。",
    "九、联系我们" to "如您对本隐私政策或个人信息保护有任何疑问、意见或投诉，可通过在线客服或邮箱 service@shop.example 与我们取得联系，我们将在收到后尽快核实并回复。",
)
