package com.dorsara.streamer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.compose.ui.platform.ViewRootForTest;

import com.dorsara.streamer.entity.Subscription;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ConnectionFeatureGate;
import unnamed.LicenseType;
import unnamed.StreamerUtils;

/**
 * The subscriptions page lists the products that the billing stand-in offers, each with its purchase state, and a
 * purchase started from it ends unpaid: no licence and no purchase record.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionsPageTest {
    @Test
    public void theSubscriptionsPageListsTheProductsAndBuyingFromItEndsUnpaid() throws Exception {
        ViewRootForTest root = Screens.openSettings();
        Screens.click(root, "Subscriptions");
        List<String> texts = Screens.texts(root);
        assertTrue(texts.toString(), texts.containsAll(List.of("NDI", "Premium", "Yearly subscription",
                "Not subscribed NDI", "Not purchased")));

        Screens.click(root, "NDI");
        assertTrue(Screens.texts(root).toString(), MainScreen.waitFor(() -> Screens.texts(root).contains("Not subscribed NDI")));
        assertFalse("no licence", ConnectionFeatureGate.enabledFeatures().contains(LicenseType.NDI));
        assertEquals("no purchase recorded", 0, StreamerUtils.boxStore.boxFor(Subscription.class).count());
    }
}
