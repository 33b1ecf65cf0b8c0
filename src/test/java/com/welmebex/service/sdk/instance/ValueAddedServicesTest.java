/*
 * Runs the value-added service flow under Robolectric against an in-process gateway. Evoking the
 * services SDK opens its web page, the pay call that page carries goes to WalletPay and is
 * confirmed with the pay password, and leaving the page or the certificate screen reports CANCEL
 * to the service pay callback. setUp starts a new gateway and host activity and sends every
 * service callback report into serviceResults. tearDown resets both SDK singletons and stops the
 * gateway, so no instance carries into the next test.
 */
package com.welmebex.service.sdk.instance;

import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.MERCHANT;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.WALLET;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.await;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.awaitPayDialogKeyboard;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.awaitStarted;
import static com.fenretix.sdk.wepay.interfaces.WalletPayTest.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenretix.sdk.wepay.gateway.WepayGatewayServer;
import com.fenretix.sdk.wepay.interfaces.WalletPay;
import com.fenretix.sdk.wepay.interfaces.WalletPayTest;
import com.fenretix.sdk.wepay.net.bean.Status;
import com.fenretix.sdk.wepay.ui.activity.CertificateActivity;
import com.welmebex.service.sdk.R;
import com.welmebex.service.sdk.ui.activity.ServicesJsInterface;
import com.welmebex.service.sdk.ui.activity.ServicesWebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(RobolectricTestRunner.class)
public class ValueAddedServicesTest {
    private WepayGatewayServer gateway;
    private AppCompatActivity host;
    /**
     * Each entry is {source, status} from the service pay callback, and the message is dropped;
     * the tests assert on index 0, the first report.
     */
    private final List<String[]> serviceResults = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        gateway = WepayGatewayServer.start();
        host = WalletPayTest.startHost(gateway);
        ValueAddedServices.Companion.getInstance().setServicePayCallback(
                (source, status, message) -> serviceResults.add(new String[]{source, status}));
    }

    @After
    public void tearDown() throws Exception {
        // destroy() drops WalletPay's instance; the next test's services must not keep the old one
        Field services = ValueAddedServices.class.getDeclaredField("INSTANCE");
        services.setAccessible(true);
        // With a null target, Field.set writes the static field, and here it writes null.
        services.set(null, null);
        WalletPay.getInstance().destroy();
        gateway.stop();
        // Clears the gateway address property so that it does not leak into later tests in the
        // same JVM.
        System.clearProperty("wepay.gateway.url");
    }

    @Test
    public void servicePageOpensItsPayCallReachesWalletPayAndLeavingItCancels() throws Exception {
        // Collects WalletPay's own callback reports, kept apart from serviceResults, which only
        // the service callback fills.
        List<String[]> results = new ArrayList<>();
        WalletPay.getInstance().setWalletPayCallback((source, status, message) -> results.add(new String[]{source, status}));
        WalletPayTest.installCertificate(gateway, results);
        WalletPayTest.setPassword(gateway, "135790");
        // Creates a 1200 order of business type VALUE_ADDED with status INIT; the gateway serves
        // its page only while the order is INIT and belongs to WALLET.
        String serviceToken = gateway.createOrder(WALLET, "VALUE_ADDED", 1200);

        ValueAddedServices.Companion.getInstance().evoke(MERCHANT, WALLET, serviceToken, "VALUE_ADDED", host);
        ServicesWebActivity web = Robolectric.buildActivity(ServicesWebActivity.class,
                awaitStarted(host, ServicesWebActivity.class)).setup().get();
        WebView view = web.findViewById(R.id.wv_financial);
        // Waits until the activity has asked the WebView to load a URL, then checks that it points
        // at the gateway's services page.
        await(() -> shadowOf(view).getLastLoadedUrl() != null);
        String page = shadowOf(view).getLastLoadedUrl();
        assertTrue(page, page.startsWith(gateway.url() + "services/page?"));
        String html;
        // Fetching the page makes the gateway create an APP_PAY order for the same amount and put
        // its token in the button's onclick.
        try (InputStream in = new URL(page).openStream()) {
            html = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // Captures that pay token: the word characters between the quotes of
        // walletEvents.servicesPayEvent('...').
        Matcher payCall = Pattern.compile("walletEvents\\.servicesPayEvent\\('(\\w+)'\\)").matcher(html);
        assertTrue(html, payCall.find());

        ((ServicesJsInterface) shadowOf(view).getJavascriptInterface("walletEvents")).servicesPayEvent(payCall.group(1));
        // The bridge call above is what the button's onclick would make; the pay dialog's keyboard
        // then gets the password set earlier for this wallet.
        press(awaitPayDialogKeyboard(), "135790");
        // The result reaches the page as a javascript:payResult(...) URL, and String.valueOf keeps
        // the poll from failing on a null URL.
        await(() -> String.valueOf(shadowOf(view).getLastLoadedUrl()).startsWith("javascript:payResult"));
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().contains("\"status\":\"SUCCESS\""));
        // Checks the balance after the pay order, whose amount is copied from the 1200 service
        // order, was paid.
        assertEquals(3800, gateway.wallet(WALLET).balance);

        // Leaving the page reports CANCEL with source VALUE_ADDED to the service callback, even
        // after the payment succeeded.
        web.onBackPressed();
        assertArrayEquals(new String[]{"VALUE_ADDED", Status.CANCEL}, serviceResults.get(0));
    }

    @Test
    public void cancellingTheCertificateInstallReachesTheServiceCallback() throws Exception {
        // No certificate is installed in this test, so evoke is expected to open
        // CertificateActivity; the token is not one the gateway issued.
        ValueAddedServices.Companion.getInstance().evoke(MERCHANT, WALLET, "token", "VALUE_ADDED", host);
        Robolectric.buildActivity(CertificateActivity.class, awaitStarted(host, CertificateActivity.class))
                .setup().get().onBackPressed();
        // Backing out of the certificate screen reaches serviceResults as CANCEL, with the evoked
        // business type as source.
        assertArrayEquals(new String[]{"VALUE_ADDED", Status.CANCEL}, serviceResults.get(0));
    }
}
