/*
 * Opens the user agreement from the register screen and checks that its WebView loads, as
 * text/html, content ending with the driver agreement the server returns for userAgreement.
 */
package com.lanritor.freecar.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;

import com.lanritor.freecar.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

public class UserAgreementActivityTest extends ScreenTest {

  @Test
  public void agreementLinkOnRegisterShowsTheServersAgreement() throws Exception {
    Activity register = open(RegisterActivity.getCallIntent(app()));
    Activity agreement = open(register, R.id.tv_user_agreement, UserAgreementActivity.class);
    assertEquals("拼滴司机用户协议", text(agreement, R.id.tv_title));

    ShadowWebView web = shadowOf((WebView) agreement.findViewById(R.id.webview));
    waitFor(() -> web.getLastLoadDataWithBaseURL() != null);
    // Asking the server directly gives the expected text, so the check follows whatever agreement
    // the server holds.
    String expected = post("userAgreement").getJSONObject("data").getString("driver_agreement");
    assertTrue(web.getLastLoadDataWithBaseURL().data.endsWith(expected));
    assertEquals("text/html", web.getLastLoadDataWithBaseURL().mimeType);
  }
}
