/*
 * Tests the profile editor. It loads the driver's profile into the fields and the head image
 * through Glide, replaces the head with a cropped photo from the gallery or camera, and saves
 * name, sex and age so the drawer shows them. profile reads the stored record straight from the
 * backend with the saved id and token. glideModel uses reflection to read the address that the
 * Glide request kept in a view's tag is loading. crop runs the crop screen the editor started and
 * hands its result back. The last two tests cover a blank nickname and picks that must open no
 * crop.
 */
package com.lanritor.freecar.ui.mymsg;

import static com.lanritor.freecar.ui.setting.SettingsTest.clickFor;
import static com.lanritor.freecar.ui.setting.VerificationTest.answerCamera;
import static com.lanritor.freecar.ui.setting.VerificationTest.answerGallery;
import static com.lanritor.freecar.ui.setting.VerificationTest.choose;
import static com.lanritor.freecar.ui.setting.VerificationTest.jpeg;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.Request;
import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.util.Constance;
import com.lanritor.freecar.util.cuticon.CutPictureAty;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

/** Job 8: edit the profile from the drawer's head image. */
public class EditMsgTest extends AppTest {

  static JSONObject profile() throws Exception {
    AppConfig config = AppConfig.getInstance();
    // The id and token come from AppConfig, so this reads the record of whichever driver the app
    // is logged in as.
    return post("getUserMessage", "u_id", config.getString("id", ""), "token", config.getString("token", ""))
        .getJSONObject("data");
  }

  /** What Glide loads into the view: its request, kept in the view's tag, holds the address. */
  static Object glideModel(ImageView view) {
    try {
      // The view's tag must be an object with a field named model. If it has none, the reflection
      // failure is rethrown as an AssertionError so the test fails with that cause.
      Field model = view.getTag().getClass().getDeclaredField("model");
      // The field is not public, so access to it is opened before reading.
      model.setAccessible(true);
      return model.get(view.getTag());
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /** The crop screen the profile opened, tapped as the driver does; its answer goes back. */
  static void crop(Activity edit, int button) throws Exception {
    // The editor starts the crop for a result, so its latest request for a result must be the crop
    // screen.
    ShadowActivity.IntentForResult request = shadowOf(edit).getNextStartedActivityForResult();
    assertEquals(CutPictureAty.class.getName(), request.intent.getComponent().getClassName());
    // Starting the crop from that same intent gives it whatever picture the editor passed along.
    CutPictureAty cut = open(request.intent);
    tap(cut, button);
    assertTrue(cut.isFinishing());
    // The crop's own result code and intent are fed back as the reply to the editor's request, as
    // the system would deliver them.
    shadowOf(edit).receiveResult(request.intent, shadowOf(cut).getResultCode(), shadowOf(cut).getResultIntent());
  }

  @Test
  public void profileFromTheHeadImageIsEditedWithACroppedPhotoAndTheDrawerShowsIt() throws Exception {
    logIn(DRIVER);
    Activity main = launch();
    EditMsgActivity edit = open(main, R.id.icon, EditMsgActivity.class);
    assertEquals("编辑资料", text(edit, R.id.tv_title));
    ImageView head = edit.findViewById(R.id.iv_head);
    // The head loads asynchronously, and a GlideDrawable in the view shows that the profile's
    // image has arrived.
    waitFor(() -> head.getDrawable() instanceof GlideDrawable);
    assertEquals("张师傅", text(edit, R.id.et_name));
    assertEquals("济南拼滴车队", text(edit, R.id.et_company));
    assertEquals("专职司机/交通运输/38", text(edit, R.id.et_profession) + "/" + text(edit, R.id.et_trade) + "/"
        + text(edit, R.id.et_age));
    assertTrue(((RadioButton) edit.findViewById(R.id.rb_man)).isChecked());

    tap(edit, R.id.iv_head);
    choose(R.id.item_popupwindows_Photo);
    answerGallery(edit, jpeg(File.createTempFile("album", ".jpg"), 800, 600));
    // Cancelling the crop must leave the Glide-loaded head in place, so the gallery pick alone
    // changes nothing.
    crop(edit, R.id.btn_cut_cancel);
    assertTrue(head.getDrawable() instanceof GlideDrawable);
    tap(edit, R.id.iv_head);
    choose(R.id.item_popupwindows_camera);
    answerCamera(edit);
    // Confirming the crop puts a plain bitmap in the head. A width of 300 shows that the cropped
    // image is now displayed.
    crop(edit, R.id.btn_cut_sure);
    assertEquals(300, ((BitmapDrawable) head.getDrawable()).getBitmap().getWidth());

    // The woman button is chosen between the name and the age, which is why the stored sex reads 1
    // below.
    type(edit, R.id.et_name, "张建国");
    ((RadioButton) edit.findViewById(R.id.rb_woman)).performClick();
    type(edit, R.id.et_age, "39");
    tap(edit, R.id.btn_complete);
    waitFor(edit::isFinishing);
    JSONObject data = profile();
    // Name, sex and age are joined with slashes so a single assertion reports all three stored
    // values.
    assertEquals("张建国/1/39", data.getString("name") + "/" + data.getString("sex") + "/" + data.getString("age"));
    // The uploaded head is stored under a path for user 1, named with a head_ prefix.
    assertTrue(data.getString("head_img").startsWith("upload/1/head_"));

    // The drawer reloads the profile on resume, so a pause and resume is what brings in the new
    // name and icon.
    screens.get(main).pause().resume();
    waitFor(() -> "张建国".equals(text(main, R.id.tv_name)));
    ImageView icon = main.findViewById(R.id.icon);
    String newHead = Constance.SERVICE_IMG + data.getString("head_img");
    // The test waits for the icon's request to point at the new address and also to be complete.
    // Otherwise a request still loading, or still holding the old image, could pass.
    waitFor(() -> newHead.equals(glideModel(icon)) && ((Request) icon.getTag()).isComplete());
    assertTrue(icon.getDrawable() instanceof GlideDrawable);
  }

  @Test
  public void anEmptyNicknameIsRefusedAndNothingIsSent() throws Exception {
    logIn(DRIVER);
    EditMsgActivity edit = open(EditMsgActivity.getCallIntent(app()));
    waitFor(() -> "张师傅".equals(text(edit, R.id.et_name)));
    // Two spaces must count as an empty nickname, so the name is trimmed before the check.
    type(edit, R.id.et_name, "  ");
    clickFor(edit, R.id.btn_complete, "昵称不可为空");
    assertFalse(edit.isFinishing());
    // The stored name is unchanged, so nothing was sent to the backend.
    assertEquals("张师傅", profile().getString("name"));
  }

  @Test
  public void aCancelledCameraOrAPickWithoutAFileOpensNoCrop() throws Exception {
    logIn(DRIVER);
    EditMsgActivity edit = open(EditMsgActivity.getCallIntent(app()));
    tap(edit, R.id.iv_head);
    choose(R.id.item_popupwindows_camera);
    ShadowActivity.IntentForResult camera = shadowOf(edit).getNextStartedActivityForResult();
    // A cancelled camera result carries no data, and the editor must start nothing after it.
    shadowOf(edit).receiveResult(camera.intent, Activity.RESULT_CANCELED, null);
    assertNull(shadowOf(edit).getNextStartedActivityForResult());

    Uri picked = Uri.parse("content://media/external/images/media/7");
    // A cursor with the data column but no rows makes the picked content address resolve to no
    // file. The editor then shows its not-found toast and starts no crop.
    RoboCursor empty = new RoboCursor();
    empty.setColumnNames(Collections.singletonList(MediaStore.Images.Media.DATA));
    shadowOf(edit.getContentResolver()).setCursor(picked, empty);
    tap(edit, R.id.iv_head);
    choose(R.id.item_popupwindows_Photo);
    ShadowActivity.IntentForResult gallery = shadowOf(edit).getNextStartedActivityForResult();
    shadowOf(edit).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
    assertEquals("图片没找到", toast());
    assertNull(shadowOf(edit).getNextStartedActivityForResult());
  }
}
