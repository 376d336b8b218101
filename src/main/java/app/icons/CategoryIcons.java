/*
 * Builds two lookup maps from category key strings to rounded Material icons, once, when the class
 * is initialized. Each map is made by placing Kotlin Pair objects in an array and passing the
 * array to mapOf, which keeps the pairs in array order. The secondary map reuses eight of the
 * primary icons under different keys. Callers only read the two static fields, and Map.get returns
 * null for a key that is not present.
 */
package app.icons;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.rounded.CardGiftcardKt;
import androidx.compose.material.icons.rounded.DirectionsCarKt;
import androidx.compose.material.icons.rounded.FaceKt;
import androidx.compose.material.icons.rounded.FastfoodKt;
import androidx.compose.material.icons.rounded.FitnessCenterKt;
import androidx.compose.material.icons.rounded.HeadphonesKt;
import androidx.compose.material.icons.rounded.HealthAndSafetyKt;
import androidx.compose.material.icons.rounded.HomeKt;
import androidx.compose.material.icons.rounded.KitchenKt;
import androidx.compose.material.icons.rounded.LocalCafeKt;
import androidx.compose.material.icons.rounded.LocalFireDepartmentKt;
import androidx.compose.material.icons.rounded.MenuBookKt;
import androidx.compose.material.icons.rounded.MusicNoteKt;
import androidx.compose.material.icons.rounded.PetsKt;
import androidx.compose.material.icons.rounded.SmartphoneKt;
import androidx.compose.material.icons.rounded.SoapKt;
import androidx.compose.material.icons.rounded.StarKt;
import androidx.compose.material.icons.rounded.ToysKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Pair;

import kotlin.collections.MapsKt;

import java.util.Map;

/** Maps category keys to their icons. */
public abstract class CategoryIcons {
    /**
     * Filled once in the static initializer by passing the 18 pairs below to mapOf.
     */
    public static final Map<String, ImageVector> primaryCategories;
    /**
     * Filled from eight pairs. Only "kitchen" and "health" are also keys in primaryCategories, so
     * a key valid for one map usually returns null from the other.
     */
    public static final Map<String, ImageVector> secondaryCategories;

    static {
        // The array length must match the number of pairs stored. A spare slot would stay null and
        // still be passed to mapOf, and an extra pair would throw ArrayIndexOutOfBoundsException.
        Pair[] primaryPairs = new Pair[18];
        // The Kotlin extension properties on Icons.Rounded appear in Java as static XxxKt.getXxx
        // methods that take this singleton as their receiver, so each icon below is read through
        // that call.
        Icons.Rounded rounded = Icons.Rounded.INSTANCE;

        ImageVector soap = SoapKt.getSoap(rounded);

        // Keys do not always match icon names. For example, "music" maps to MusicNote, "beauty" to
        // Face and "drink" to LocalCafe, so lookups must use the key string exactly as written
        // here.
        Pair p0 = new Pair("soap", soap);
        ImageVector fastfood = FastfoodKt.getFastfood(rounded);
        Pair p1 = new Pair("fastfood", fastfood);
        ImageVector smartphone = SmartphoneKt.getSmartphone(rounded);
        Pair p2 = new Pair("smartphone", smartphone);
        ImageVector musicNote = MusicNoteKt.getMusicNote(rounded);
        Pair p3 = new Pair("music", musicNote);
        ImageVector kitchen = KitchenKt.getKitchen(rounded);
        Pair p4 = new Pair("kitchen", kitchen);
        ImageVector headphones = HeadphonesKt.getHeadphones(rounded);
        Pair p5 = new Pair("headphones", headphones);
        ImageVector pets = PetsKt.getPets(rounded);
        Pair p6 = new Pair("pets", pets);
        ImageVector healthAndSafety = HealthAndSafetyKt.getHealthAndSafety(rounded);
        Pair p7 = new Pair("health", healthAndSafety);
        ImageVector star = StarKt.getStar(rounded);
        Pair p8 = new Pair("star", star);
        ImageVector localFireDepartment = LocalFireDepartmentKt.getLocalFireDepartment(rounded);
        Pair p9 = new Pair("fire", localFireDepartment);
        ImageVector cardGiftcard = CardGiftcardKt.getCardGiftcard(rounded);
        Pair p10 = new Pair("gift", cardGiftcard);
        ImageVector home = HomeKt.getHome(rounded);
        Pair p11 = new Pair("home", home);
        ImageVector face = FaceKt.getFace(rounded);
        Pair p12 = new Pair("beauty", face);
        ImageVector fitnessCenter = FitnessCenterKt.getFitnessCenter(rounded);
        Pair p13 = new Pair("sports", fitnessCenter);
        ImageVector menuBook = MenuBookKt.getMenuBook(rounded);
        Pair p14 = new Pair("book", menuBook);
        ImageVector toys = ToysKt.getToys(rounded);
        Pair p15 = new Pair("toy", toys);
        ImageVector directionsCar = DirectionsCarKt.getDirectionsCar(rounded);
        Pair p16 = new Pair("car", directionsCar);
        ImageVector localCafe = LocalCafeKt.getLocalCafe(rounded);
        Pair p17 = new Pair("drink", localCafe);
        // The slot order sets the map's iteration order, so "soap" comes first and "drink" comes
        // last when the map is iterated.
        primaryPairs[0] = p0;
        primaryPairs[1] = p1;
        primaryPairs[2] = p2;
        primaryPairs[3] = p3;
        primaryPairs[4] = p4;
        primaryPairs[5] = p5;
        primaryPairs[6] = p6;
        primaryPairs[7] = p7;
        primaryPairs[8] = p8;
        primaryPairs[9] = p9;
        primaryPairs[10] = p10;
        primaryPairs[11] = p11;
        primaryPairs[12] = p12;
        primaryPairs[13] = p13;
        primaryPairs[14] = p14;
        primaryPairs[15] = p15;
        primaryPairs[16] = p16;
        primaryPairs[17] = p17;
        // Every key in the array is distinct. If a key were repeated, mapOf would keep the later
        // icon and the map would hold fewer than 18 entries.
        primaryCategories = MapsKt.mapOf(primaryPairs);

        // Holds exactly the eight pairs stored in slots 0 to 7 below. The same length rule as for
        // primaryPairs applies.
        Pair[] secondaryPairs = new Pair[8];

        ImageVector soap1 = SoapKt.getSoap(rounded);

        // Slots 0 to 7 use the same icons, in the same order, as the first eight primary pairs,
        // but under their own keys. For example, "care" uses the soap icon and "pet" uses the pets
        // icon.
        secondaryPairs[0] = new Pair("care", soap1);
        ImageVector fastfood1 = FastfoodKt.getFastfood(rounded);
        secondaryPairs[1] = new Pair("snack", fastfood1);
        ImageVector smartphone1 = SmartphoneKt.getSmartphone(rounded);
        secondaryPairs[2] = new Pair("digital", smartphone1);
        ImageVector musicNote1 = MusicNoteKt.getMusicNote(rounded);
        secondaryPairs[3] = new Pair("instrument", musicNote1);
        ImageVector kitchen1 = KitchenKt.getKitchen(rounded);
        secondaryPairs[4] = new Pair("kitchen", kitchen1);
        ImageVector headphones1 = HeadphonesKt.getHeadphones(rounded);
        secondaryPairs[5] = new Pair("audio", headphones1);
        ImageVector pets1 = PetsKt.getPets(rounded);
        secondaryPairs[6] = new Pair("pet", pets1);
        ImageVector healthAndSafety1 = HealthAndSafetyKt.getHealthAndSafety(rounded);
        secondaryPairs[7] = new Pair("health", healthAndSafety1);
        secondaryCategories = MapsKt.mapOf(secondaryPairs);
    }
}
