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

import p1.h_2;

import q1.F_2;

/** Maps category keys to their icons. */
public abstract class CategoryIcons {
    /**
     * Filled once in the static initializer by passing the 18 pairs below to F_2.P. Both fields
     * are typed Object, so callers have to cast.
     */
    public static final Object primaryCategories;
    public static final Object secondaryCategories;

    static {
        // The array length must match the number of pairs stored. A spare slot would stay null and
        // still be passed to F_2.P, and an extra pair would throw ArrayIndexOutOfBoundsException.
        h_2[] primaryPairs = new h_2[18];
        Icons.Rounded rounded = Icons.Rounded.INSTANCE;

        ImageVector soap = SoapKt.getSoap(rounded);

        // Keys are lowercase strings that callers must spell exactly. Within one table every key
        // is distinct, and several keys differ from their icon's name ("music", "beauty",
        // "drink").
        h_2 p0 = new h_2("soap", soap);
        ImageVector fastfood = FastfoodKt.getFastfood(rounded);
        h_2 p1 = new h_2("fastfood", fastfood);
        ImageVector smartphone = SmartphoneKt.getSmartphone(rounded);
        h_2 p2 = new h_2("smartphone", smartphone);
        ImageVector musicNote = MusicNoteKt.getMusicNote(rounded);
        h_2 p3 = new h_2("music", musicNote);
        ImageVector kitchen = KitchenKt.getKitchen(rounded);
        h_2 p4 = new h_2("kitchen", kitchen);
        ImageVector headphones = HeadphonesKt.getHeadphones(rounded);
        h_2 p5 = new h_2("headphones", headphones);
        ImageVector pets = PetsKt.getPets(rounded);
        h_2 p6 = new h_2("pets", pets);
        ImageVector healthAndSafety = HealthAndSafetyKt.getHealthAndSafety(rounded);
        h_2 p7 = new h_2("health", healthAndSafety);
        ImageVector star = StarKt.getStar(rounded);
        h_2 p8 = new h_2("star", star);
        ImageVector localFireDepartment = LocalFireDepartmentKt.getLocalFireDepartment(rounded);
        h_2 p9 = new h_2("fire", localFireDepartment);
        ImageVector cardGiftcard = CardGiftcardKt.getCardGiftcard(rounded);
        h_2 p10 = new h_2("gift", cardGiftcard);
        ImageVector home = HomeKt.getHome(rounded);
        h_2 p11 = new h_2("home", home);
        ImageVector face = FaceKt.getFace(rounded);
        h_2 p12 = new h_2("beauty", face);
        ImageVector fitnessCenter = FitnessCenterKt.getFitnessCenter(rounded);
        h_2 p13 = new h_2("sports", fitnessCenter);
        ImageVector menuBook = MenuBookKt.getMenuBook(rounded);
        h_2 p14 = new h_2("book", menuBook);
        ImageVector toys = ToysKt.getToys(rounded);
        h_2 p15 = new h_2("toy", toys);
        ImageVector directionsCar = DirectionsCarKt.getDirectionsCar(rounded);
        h_2 p16 = new h_2("car", directionsCar);
        ImageVector localCafe = LocalCafeKt.getLocalCafe(rounded);
        h_2 p17 = new h_2("drink", localCafe);
        // Slots are filled in the same order the pairs were created, p0 first and p17 last.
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
        primaryCategories = F_2.P(primaryPairs);

        // This table holds the first eight icons of the primary table in the same order, under
        // different keys. "kitchen" and "health" appear in both tables with the same icon.
        h_2[] secondaryPairs = new h_2[8];

        // The icon is fetched again here rather than reusing the local from the primary table.
        ImageVector soap1 = SoapKt.getSoap(rounded);

        secondaryPairs[0] = new h_2("care", soap1);
        ImageVector fastfood1 = FastfoodKt.getFastfood(rounded);
        secondaryPairs[1] = new h_2("snack", fastfood1);
        ImageVector smartphone1 = SmartphoneKt.getSmartphone(rounded);
        secondaryPairs[2] = new h_2("digital", smartphone1);
        ImageVector musicNote1 = MusicNoteKt.getMusicNote(rounded);
        secondaryPairs[3] = new h_2("instrument", musicNote1);
        ImageVector kitchen1 = KitchenKt.getKitchen(rounded);
        secondaryPairs[4] = new h_2("kitchen", kitchen1);
        ImageVector headphones1 = HeadphonesKt.getHeadphones(rounded);
        secondaryPairs[5] = new h_2("audio", headphones1);
        ImageVector pets1 = PetsKt.getPets(rounded);
        secondaryPairs[6] = new h_2("pet", pets1);
        ImageVector healthAndSafety1 = HealthAndSafetyKt.getHealthAndSafety(rounded);
        secondaryPairs[7] = new h_2("health", healthAndSafety1);
        secondaryCategories = F_2.P(secondaryPairs);
    }
}
