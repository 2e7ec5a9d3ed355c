/*
 * Drives the real-name form, the car form and the two status screens the way a driver would, then
 * reads back what the backend stored. The screens ask for the camera or the gallery, and the
 * helpers at the top answer those requests. The backend's stored state is read through
 * certification(), and its images through servedWidth(). Each test photo gets its own width, so
 * the width of a served image shows which upload ended up in which field. The helpers take
 * requests in the order the screen started them, so each answer must follow the tap that opened
 * the photo menu.
 */
package com.lanritor.freecar.ui.setting;

import static com.lanritor.freecar.ui.setting.SettingsTest.clickFor;
import static com.lanritor.freecar.ui.setting.SettingsTest.waitForToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;

import com.lanritor.freecar.AppTest;
import com.lanritor.freecar.R;
import com.lanritor.freecar.app.AppConfig;
import com.lanritor.freecar.ui.main.MainActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckedActivity;
import com.lanritor.freecar.ui.setting.identifistate.CheckingActivity;
import com.lanritor.freecar.ui.setting.identifistate.Un2CheckedActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 5-7: real-name and car verification, and the status screens. */
public class VerificationTest extends AppTest {

  /**
   * The account the submitting tests log in with. carVerificationChecksItsFieldsInTheCodesOrder
   * expects its owner_state to be empty, so this account must start with no car verification.
   */
  static final String NEW_DRIVER = "13800138001";

  // ---- helpers, also used by EditMsgTest

  /** A JPEG photo of the size, as a camera or the gallery holds it. */
  public static File jpeg(File file, int width, int height) throws IOException {
    // The camera answer writes to the path the screen chose, and that path's folder may not exist
    // yet.
    file.getParentFile().mkdirs();
    // The picture is blank. Only its size matters, because servedWidth later reads the width back
    // to tell the uploads apart.
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    return file;
  }

  /** Taps a choice (camera, album) in the photo menu that is showing. */
  public static void choose(int button) {
    // Uses whatever popup() returns, so call it right after the tap that opened the photo menu and
    // before any other popup shows.
    popup().getContentView().findViewById(button).performClick();
  }

  /** The camera app: writes a photo where the screen asked for it, and returns. */
  public static void answerCamera(Activity activity) throws IOException {
    // Taking the request removes it from the queue. The next call answers the screen's next
    // request, so two photos need two separate answers.
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, request.intent.getAction());
    // The screen names the output file itself, so the photo is written there and no data comes
    // back in the result.
    Uri output = request.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    // Camera photos are always 640 wide, which is the width the tests expect for id_img_just,
    // drive_img and the first grid photo.
    jpeg(new File(output.getPath()), 640, 480);
    // The result intent is null because a capture with EXTRA_OUTPUT returns its photo in the file,
    // not in the intent.
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, null);
  }

  /** The gallery: returns the picked photo. */
  public static void answerGallery(Activity activity, File photo) {
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    assertEquals(Intent.ACTION_PICK, request.intent.getAction());
    // A real gallery hands back the picked photo's Uri as the result data, and this answer does
    // the same with a file Uri.
    shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
  }

  /** Taps the drawer item, which asks the server for the states before it opens a screen. */
  static <T extends Activity> T fromDrawer(Activity main, int id) throws Exception {
    // Each getNextStartedActivity call removes one start, so the loop empties the queue. The start
    // awaited below is then the one the drawer tap causes, not the main screen's own.
    while (shadowOf(main).getNextStartedActivity() != null) {
      // earlier starts
    }
    tap(main, id);
    // Peek, not get, so the intent stays queued for the next line. The start comes only after the
    // server's reply, hence the wait.
    waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
    return open(shadowOf(main).getNextStartedActivity());
  }

  /**
   * Posts isCertification with the id and token that login saved in AppConfig, and returns only
   * the reply's data object. An absent id or token is sent as an empty string.
   */
  static JSONObject certification() throws Exception {
    AppConfig config = AppConfig.getInstance();
    return post("isCertification", "u_id", config.getString("id", ""), "token", config.getString("token", ""))
        .getJSONObject("data");
  }

  /** The image the backend serves under the path, as its width. */
  static int servedWidth(String path) throws IOException {
    // Fetches the stored file from the backend's /img/ path and decodes it to read its width.
    // try-with-resources closes the stream even when decoding throws.
    try (InputStream in = new URL("http://localhost:" + server.port() + "/img/" + path).openStream()) {
      return ImageIO.read(in).getWidth();
    }
  }

  /** Opens the car form's region picker and picks the first province, once its cities are in. */
  private static PopupWindow pickTheFirstProvince(CarIdentifyActivity car) {
    // Opens the province, city and district picker whose lists load from the network.
    tap(car, R.id.tv_area);
    PopupWindow regions = popup();
    AdapterView<?> provinces = regions.getContentView().findViewById(R.id.item_sheng);
    AdapterView<?> cities = regions.getContentView().findViewById(R.id.item_shi);
    // The test region data holds 3 provinces, and 3 cities under the first one. Tapping before a
    // list has loaded would pick from an empty or stale list.
    waitFor(() -> provinces.getCount() == 3);
    pickFromList(regions, R.id.item_sheng, 0);
    waitFor(() -> cities.getCount() == 3);
    return regions;
  }

  static void pickFromList(PopupWindow popup, int list, int position) {
    AdapterView<?> view = popup.getContentView().findViewById(list);
    // No item view is passed and the id equals the position, so the screen's item listener must
    // work from the position alone.
    view.performItemClick(null, position, position);
  }

  /** Opens the date picker of the field at the date, and confirms it. */
  static void pickDate(Activity activity, int field, String date) {
    // The date is typed before the dialog opens, and the dialog is confirmed without change. The
    // field must therefore end up holding that date, which the car test checks right after.
    type(activity, field, date);
    tap(activity, field);
    tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
  }

  static void addGridPhoto(CarIdentifyActivity car, File fromGallery) throws IOException {
    AdapterView<?> grid = car.findViewById(R.id.gv_upload_img);
    // The grid's last cell is the add button, so with n photos it sits at position n. For example,
    // 4 photos give a count of 5 and the add cell at position 4.
    grid.performItemClick(null, grid.getCount() - 1, 0);
    // Null means take the photo with the camera (width 640). Otherwise the given file comes from
    // the gallery.
    if (fromGallery == null) {
      choose(R.id.item_popupwindows_camera);
      answerCamera(car);
    } else {
      choose(R.id.item_popupwindows_Photo);
      answerGallery(car, fromGallery);
    }
  }

  // ---- job 5

  @Test
  public void realNameWithCardPhotosFromCameraAndGalleryIsSubmittedAndThenUnderReview() throws Exception {
    logIn(NEW_DRIVER);
    Activity main = launch();
    IdentificationActivity form = fromDrawer(main, R.id.tv_name_identify);
    // Opened from the drawer for a first submission, the form gets state 1. The redo screens below
    // open it with state 2.
    assertEquals(1, form.getIntent().getIntExtra("state", 0));
    assertEquals("实名认证", text(form, R.id.tv_title));
    type(form, R.id.et_real_name, "李明");
    type(form, R.id.et_id_number, "37010219900101123X");
    tap(form, R.id.tv_certificate_front);
    choose(R.id.item_popupwindows_camera);
    answerCamera(form);
    tap(form, R.id.tv_certificate_inside);
    choose(R.id.item_popupwindows_Photo);
    answerGallery(form, jpeg(File.createTempFile("back", ".jpg"), 800, 500));
    // Waits for both previews, so both photos are loaded before the submit button is pressed.
    for (int preview : new int[]{R.id.iv_certificate_front, R.id.iv_certificate_inside}) {
      waitFor(() -> ((ImageView) form.findViewById(preview)).getDrawable() != null);
    }

    tap(form, R.id.btn_sure);
    waitForToast("提交成功，请等待审核");
    // On success the form starts the main screen.
    assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    JSONObject data = certification();
    // A real_state of "0" is the under-review state set by a fresh submission.
    assertEquals("0", data.getString("real_state"));
    assertEquals("李明", data.getString("name"));
    assertEquals("37010219900101123X", data.getString("id_num"));
    assertEquals(640, servedWidth(data.getString("id_img_just")));
    assertEquals(800, servedWidth(data.getString("id_img_back")));
    // With the submission under review, the same drawer item now opens the checking screen instead
    // of the form.
    assertEquals(CheckingActivity.class, fromDrawer(main, R.id.tv_name_identify).getClass());
  }

  @Test
  public void aPhotoTakenWhileTheFormIsRecreatedShowsOnTheNewForm() throws Exception {
    logIn(NEW_DRIVER);
    Activity main = launch();
    IdentificationActivity form = open(IdentificationActivity.getCallIntnet(main, 1));
    tap(form, R.id.tv_certificate_front);
    choose(R.id.item_popupwindows_camera);
    // screens maps an opened activity to what recreates it. The rebuilt instance is the one that
    // receives the camera answer.
    Activity again = screens.get(form).recreate().get();
    answerCamera(again);
    waitFor(() -> ((ImageView) again.findViewById(R.id.iv_certificate_front)).getDrawable() != null);

    // The car form is checked the same way for its driver-licence photo.
    CarIdentifyActivity car = open(CarIdentifyActivity.getCallIntnet(main, 1));
    tap(car, R.id.tv_drive_img);
    choose(R.id.item_popupwindows_camera);
    Activity carAgain = screens.get(car).recreate().get();
    answerCamera(carAgain);
    waitFor(() -> ((ImageView) carAgain.findViewById(R.id.iv_drive_img)).getDrawable() != null);
  }

  @Test
  public void realNameChecksNameThenIdNumberOf18Or15Characters() throws Exception {
    logIn(NEW_DRIVER);
    IdentificationActivity form = open(IdentificationActivity.getCallIntnet(launch(), 1));
    clickFor(form, R.id.btn_sure, "请输入您的真实姓名");
    type(form, R.id.et_real_name, "李明");
    clickFor(form, R.id.btn_sure, "请输入身份证号");
    // The four ID numbers fail in different ways: one is a character short, one has month 13, one
    // has birth year 1890, and one ends in Y.
    for (String wrong : new String[]{"37010219900101123", "370102199013011234", "370102189001011234", "37010219900101123Y"}) {
      type(form, R.id.et_id_number, wrong);
      clickFor(form, R.id.btn_sure, "请输入有效身份证号");
    }
    type(form, R.id.et_id_number, "370102900101123");
    tap(form, R.id.btn_sure);
    waitForToast("提交成功，请等待审核");
    assertEquals("370102900101123", certification().getString("id_num"));
  }

  // ---- job 6

  @Test
  public void carVerificationWithPickersPopupsAndPhotosIsStoredWithItsPhotos() throws Exception {
    logIn(NEW_DRIVER);
    Activity main = launch();
    CarIdentifyActivity car = fromDrawer(main, R.id.tv_car_identify);
    assertEquals("车主认证", text(car, R.id.tv_title));
    type(car, R.id.et_real_name, "李明");
    type(car, R.id.et_car_name, "李明");
    type(car, R.id.et_shenfen_code, "370102199001011234");
    type(car, R.id.et_drive_number, "370102199001011234");
    pickDate(car, R.id.et_lingzheng_time, "2010-05-06");
    assertEquals("2010-05-06", text(car, R.id.et_lingzheng_time));
    tap(car, R.id.car_select);
    // Position 14 of the plate-prefix list is 鲁, which the car number later carries as its first
    // character (鲁A88888).
    pickFromList(popup(), R.id.pop_lv, 14);
    assertEquals("鲁", text(car, R.id.car_select));
    type(car, R.id.et_car_num, "A88888");
    type(car, R.id.et_car_brand, "大众");
    type(car, R.id.et_car_type, "朗逸");
    type(car, R.id.et_car_vim, "LSVAU2180N2099999");
    ((RadioButton) car.findViewById(R.id.rb_7)).performClick();
    pickDate(car, R.id.et_zhuce_time, "2018-07-08");
    tap(car, R.id.et_car_color);
    pickFromList(popup(), R.id.pop_lv, 11);
    assertEquals("黑色", text(car, R.id.et_car_color));
    tap(car, R.id.tv_area);
    PopupWindow regions = popup();
    // Picks the first entry of each column once it has loaded, since each column is filled only
    // after the one to its left is picked.
    for (int list : new int[]{R.id.item_sheng, R.id.item_shi, R.id.item_qu}) {
      AdapterView<?> column = regions.getContentView().findViewById(list);
      waitFor(() -> column.getCount() > 0);
      pickFromList(regions, list, 0);
    }
    regions.getContentView().findViewById(R.id.item_sure).performClick();
    assertEquals("山东省济南市历下区", text(car, R.id.tv_area));

    tap(car, R.id.tv_drive_img);
    choose(R.id.item_popupwindows_camera);
    answerCamera(car);
    tap(car, R.id.tv_vehicle_licence);
    choose(R.id.item_popupwindows_Photo);
    answerGallery(car, jpeg(File.createTempFile("licence", ".jpg"), 700, 400));
    // One camera photo and three gallery photos (900, 1000 and 1100 wide) fill four cells, plus
    // the add cell.
    addGridPhoto(car, null);
    addGridPhoto(car, jpeg(File.createTempFile("side", ".jpg"), 900, 600));
    addGridPhoto(car, jpeg(File.createTempFile("front", ".jpg"), 1000, 700));
    addGridPhoto(car, jpeg(File.createTempFile("back", ".jpg"), 1100, 800));
    AdapterView<?> grid = car.findViewById(R.id.gv_upload_img);
    assertEquals(5, grid.getCount());
    // Deletes the first cell, the 640-wide camera photo. That leaves 900, 1000 and 1100, so
    // car_imgs[0] is 900 wide and car_imgs[2] is 1100 wide.
    grid.getAdapter().getView(0, null, grid).findViewById(R.id.iv_gv_delete).performClick();
    assertEquals(4, grid.getCount());

    tap(car, R.id.btn_sure);
    waitForToast("提交成功，请等待审核");
    assertEquals(MainActivity.class.getName(), shadowOf(car).getNextStartedActivity().getComponent().getClassName());
    JSONObject data = certification();
    assertEquals("0", data.getString("owner_state"));
    assertEquals("鲁A88888", data.getString("car_num"));
    assertEquals("7", data.getString("seat_number"));
    assertEquals("黑色", data.getString("car_color"));
    // The chosen region is stored as three separate fields.
    assertEquals("山东省/济南市/历下区", data.getString("province") + "/" + data.getString("city") + "/"
        + data.getString("district"));
    assertEquals("2010-05-06/2018-07-08", data.getString("first_receive_time") + "/" + data.getString("car_register_time"));
    assertEquals("370102199001011234", data.getString("drive_num"));
    JSONArray photos = data.getJSONArray("car_imgs");
    assertEquals(3, photos.length());
    assertEquals(900, servedWidth(photos.getString(0)));
    assertEquals(1100, servedWidth(photos.getString(2)));
    assertEquals(640, servedWidth(data.getString("drive_img")));
    assertEquals(700, servedWidth(data.getString("vehicle_licence")));
  }

  @Test
  public void carVerificationChecksItsFieldsInTheCodesOrder() throws Exception {
    logIn(NEW_DRIVER);
    CarIdentifyActivity car = open(CarIdentifyActivity.getCallIntnet(launch(), 1));
    clickFor(car, R.id.btn_sure, "请输入您的真实姓名");
    // The name field drops characters that are not Chinese, so 李a明1 becomes 李明.
    type(car, R.id.et_real_name, "李a明1");
    assertEquals("李明", text(car, R.id.et_real_name));
    clickFor(car, R.id.btn_sure, "请输入司机姓名");
    type(car, R.id.et_car_name, "李明");
    clickFor(car, R.id.btn_sure, "请输入身份证号");
    type(car, R.id.et_shenfen_code, "370102199001011234");
    clickFor(car, R.id.btn_sure, "请选择初次领证日期");
    pickDate(car, R.id.et_lingzheng_time, "2010-05-06");
    clickFor(car, R.id.btn_sure, "请输入您的车牌号");
    type(car, R.id.et_car_num, "A88888");
    clickFor(car, R.id.btn_sure, "请输入您的车辆品牌");
    type(car, R.id.et_car_brand, "大众");
    clickFor(car, R.id.btn_sure, "请输入您的车辆识别代号");
    type(car, R.id.et_car_vim, "LSVAU2180N2099999");
    clickFor(car, R.id.btn_sure, "请选择您的车辆荷载人数");
    ((RadioButton) car.findViewById(R.id.rb_5)).performClick();
    clickFor(car, R.id.btn_sure, "请选择注册日期");
    pickDate(car, R.id.et_zhuce_time, "2018-07-08");
    clickFor(car, R.id.btn_sure, "请输入您的车辆颜色");
    tap(car, R.id.et_car_color);
    pickFromList(popup(), R.id.pop_lv, 0);
    File photo = jpeg(File.createTempFile("car", ".jpg"), 640, 480);
    addGridPhoto(car, photo);
    addGridPhoto(car, photo);
    // Two photos are not enough to pass the form's photo check.
    clickFor(car, R.id.btn_sure, "请上传您的车辆照片");
    // Adds 8 more photos, making 10.
    for (int i = 2; i < 10; i++) {
      addGridPhoto(car, photo);
    }
    AdapterView<?> grid = car.findViewById(R.id.gv_upload_img);
    // With 10 photos the add cell is at position 10, and tapping it only shows the limit toast.
    grid.performItemClick(null, 10, 0);
    assertEquals("最多只能选择10张照片！", toast());
    // No submission got through, so the car state is still empty.
    assertEquals("", certification().getString("owner_state"));
  }

  @Test
  public void regionPickerCascadesAndANewProvinceDropsTheOldCityAndDistrict() throws Exception {
    logIn(NEW_DRIVER);
    CarIdentifyActivity car = open(CarIdentifyActivity.getCallIntnet(launch(), 1));
    PopupWindow regions = pickTheFirstProvince(car);
    AdapterView<?> cities = regions.getContentView().findViewById(R.id.item_shi);
    AdapterView<?> districts = regions.getContentView().findViewById(R.id.item_qu);
    // City index 1 and district index 2 under the first province give 山东省青岛市黄岛区 in the picker's
    // title.
    pickFromList(regions, R.id.item_shi, 1);
    waitFor(() -> districts.getCount() == 3);
    pickFromList(regions, R.id.item_qu, 2);
    assertEquals("山东省青岛市黄岛区", text(regions.getContentView(), R.id.item_title));
    // Province index 1 has 2 cities. Picking it must also empty the district list chosen under the
    // old province.
    pickFromList(regions, R.id.item_sheng, 1);
    waitFor(() -> cities.getCount() == 2);
    assertEquals(0, districts.getCount());
    regions.getContentView().findViewById(R.id.item_sure).performClick();
    assertEquals("江苏省", text(car, R.id.tv_area));
    // Confirming with only a province must leave no city saved in the user preferences.
    assertFalse(car.getSharedPreferences("user", 0).contains("shi"));
  }

  @Test
  public void aCityTappedBeforeTheNewProvincesCitiesCameKeepsTheDistrictsInStep() throws Exception {
    logIn(NEW_DRIVER);
    PopupWindow regions = pickTheFirstProvince(open(CarIdentifyActivity.getCallIntnet(launch(), 1)));
    AdapterView<?> districts = regions.getContentView().findViewById(R.id.item_qu);
    pickFromList(regions, R.id.item_sheng, 1);
    // The new province's cities are still in flight when the stale city list is tapped.
    Thread.sleep(500); // the reply with its cities now waits on the main looper
    pickFromList(regions, R.id.item_shi, 0);
    waitForReplies();
    // AdapterView keeps its own count, which changes only when its adapter reports a change. Equal
    // counts mean the district list was told of every change the late replies made.
    assertEquals(districts.getAdapter().getCount(), districts.getCount());
  }

  // ---- job 7

  @Test
  public void checkedScreensShowNameAndMaskedCardOrRedoWhichOpensThePrefilledCarForm() throws Exception {
    // Opens account security for DRIVER, whose two verifications the status text shows as done.
    Activity security = SettingsTest.accountSecurity(DRIVER, "已认证");
    CheckedActivity name = open(security, R.id.layout_identification, CheckedActivity.class);
    assertEquals("认证成功", text(name, R.id.tv_title));
    assertEquals("张建国", text(name, R.id.name));
    // The card number shows only its first three and last three characters.
    assertEquals("370**************234", text(name, R.id.card));
    assertEquals(View.GONE, name.findViewById(R.id.again).getVisibility());

    CheckedActivity car = open(security, R.id.layout_car_identi, CheckedActivity.class);
    assertEquals(View.VISIBLE, car.findViewById(R.id.again).getVisibility());
    assertEquals(View.GONE, car.findViewById(R.id.name).getVisibility());
    CarIdentifyActivity form = open(car, R.id.again, CarIdentifyActivity.class);
    // A redo opens the form with state 2 instead of 1.
    assertEquals(2, form.getIntent().getIntExtra("state", 0));
    AdapterView<?> grid = form.findViewById(R.id.gv_upload_img);
    // A count of 4 means the saved photos have arrived: 3 photos plus the add cell.
    waitFor(() -> grid.getCount() == 4);
    assertEquals("张建国", text(form, R.id.et_real_name));
    assertEquals("鲁", text(form, R.id.car_select));
    assertEquals("A12345", text(form, R.id.et_car_num));
    assertTrue(((RadioButton) form.findViewById(R.id.rb_5)).isChecked());
    assertEquals("黑色", text(form, R.id.et_car_color));
    assertEquals("山东省济南市历下区", text(form, R.id.tv_area));
    assertEquals("2008-03-15", text(form, R.id.et_lingzheng_time));
    // On a redo the driver name is shown but cannot be edited.
    assertFalse(form.findViewById(R.id.et_car_name).isEnabled());
    waitFor(() -> ((ImageView) form.findViewById(R.id.iv_drive_img)).getDrawable() != null);

    tap(form, R.id.btn_sure);
    waitForToast("提交成功，请等待审核");
    JSONObject data = certification();
    assertEquals("0", data.getString("owner_state"));
    // The 3 prefilled photos are uploaded again. They are 96 wide, a size no photo made by this
    // test has.
    assertEquals(3, data.getJSONArray("car_imgs").length());
    assertEquals(96, servedWidth(data.getJSONArray("car_imgs").getString(0)));
  }

  @Test
  public void rejectedScreenShowsTheReasonAndOpensTheFormOfItsKindPrefilled() throws Exception {
    // This account has both verifications rejected, each with a reason.
    Activity security = SettingsTest.accountSecurity("13800138003", "认证未通过，重新认证");
    Un2CheckedActivity rejected = open(security, R.id.layout_identification, Un2CheckedActivity.class);
    assertEquals("审核不通过", text(rejected, R.id.tv_title));
    assertEquals("身份证照片不清晰，请重新上传", text(rejected, R.id.reason));
    IdentificationActivity form = open(rejected, R.id.btn_to_change, IdentificationActivity.class);
    // The rejected screen closes itself when it opens the form, so back does not return to it.
    assertTrue(rejected.isFinishing());
    assertEquals(2, form.getIntent().getIntExtra("state", 0));
    // The form fills from a later reply, so the name appears only after a wait.
    waitFor(() -> "赵磊".equals(text(form, R.id.et_real_name)));
    assertEquals("370104197901019999", text(form, R.id.et_id_number));

    rejected = open(security, R.id.layout_car_identi, Un2CheckedActivity.class);
    assertEquals("车辆照片不完整，请上传车头、车尾和侧面照片", text(rejected, R.id.reason));
    CarIdentifyActivity car = open(rejected, R.id.btn_to_change, CarIdentifyActivity.class);
    AdapterView<?> grid = car.findViewById(R.id.gv_upload_img);
    // A count of 2 is the one saved car photo plus the add cell.
    waitFor(() -> grid.getCount() == 2);
    assertTrue(((RadioButton) car.findViewById(R.id.rb_7)).isChecked());
    assertEquals("山东省临沂市兰山区", text(car, R.id.tv_area));
  }
}
