package org.fenberex.drivelive.ui.fragment.settings;

import static org.fenberex.drivelive.ui.fragment.settings.SettingsScreens.await;
import static org.fenberex.drivelive.ui.fragment.settings.SettingsScreens.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.GridView;
import android.widget.ListView;

import com.bramerel.entity.PhotoDirectory;
import com.google.gson.JsonElement;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.R;
import org.fenberex.drivelive.account.ApiClient;
import org.fenberex.drivelive.data.response.settings.DkRspUser;
import org.fenberex.drivelive.net.callback.JsonResponseListener;
import org.fenberex.drivelive.ui.activity.activities.settings.DkSettingsActivity;
import org.fenberex.drivelive.ui.widget.view.DkTrolleyView;
import org.fenberex.drivelive.util.JsonUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** The personal-data page: load, edit with the selector dialogs, save; plate check; head photo upload. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoJobTest {

	private static DkSettingsUserInfoFragment openUserInfo(DkSettingsActivity activity) throws Exception {
		click(activity.findViewById(android.R.id.content), R.id.settings_user_info);
		DkSettingsUserInfoFragment f = activity.getUserInfoFragment();
		await(() -> f.headUrl != null);
		return f;
	}

	/** Opens a selector dialog, waits for its asset to load into the wheel, confirms the first entries. */
	private static void selectFirst(DkSettingsUserInfoFragment f, int field, int wheel, int confirm) throws Exception {
		click(f.getView(), field);
		Dialog dialog = ShadowDialog.getLatestDialog();
		await(() -> ((DkTrolleyView) dialog.findViewById(wheel)).getListSize() > 0);
		assertTrue(dialog.findViewById(confirm).performClick());
	}

	@Test
	public void editedInfoIsSavedAndReadBack() throws Exception {
		DkSettingsActivity activity = SettingsScreens.open();
		DkSettingsUserInfoFragment f = openUserInfo(activity);
		assertEquals("运河骑士", f.nickNameText.getText().toString());
		assertEquals("保密", f.sex.getText().toString());
		assertEquals("本田雅阁", f.carOfMine.getText().toString());
		assertEquals("浙A66888", f.plateNumberEdit.getText().toString());

		f.nickNameText.setText("拱墅车神");
		selectFirst(f, R.id.actSettingsUserInfo_tv_city, R.id.dkc_city_province, R.id.dkc_city_selector_confirm);
		assertEquals("北京市东城区", f.city.getText().toString());
		selectFirst(f, R.id.actSettingsUserInfo_tv_carBrand, R.id.car_selector_left_trolley, R.id.car_sel_dlg_confirm);
		assertEquals("大众朗逸", f.carOfMine.getText().toString());
		click(f.getView(), R.id.actSettingsUserInfo_bt_save);
		await(() -> "拱墅车神".equals(f.sp.getString("nickName", null)));

		DkRspUser[] saved = new DkRspUser[1];
		ApiClient.queryAccountInfo(new JsonResponseListener() {
			@Override
			public void onJsonResult(String errorCode, JsonElement result) {
				saved[0] = JsonUtils.getGson().fromJson(result, DkRspUser.class);
			}
		}, null);
		await(() -> saved[0] != null);
		assertEquals("拱墅车神", saved[0].getNickName());
		assertEquals("北京市东城区", saved[0].getCityName());
		assertEquals("大众", saved[0].getCarBrand());
		assertEquals("朗逸", saved[0].getCarModel());
	}

	@Test
	public void badPlateIsRejectedBeforeSaving() throws Exception {
		DkSettingsUserInfoFragment f = openUserInfo(SettingsScreens.open());
		f.plateNumberEdit.setText("A12");
		click(f.getView(), R.id.actSettingsUserInfo_bt_save);
		assertEquals("你输入的车牌错误,请重新输入", ShadowToast.getTextOfLatestToast());
		assertNull(f.popWindow);
		assertTrue(DkSettingsUserInfoFragment.isValidPlateNumber("浙A12345"));
		assertTrue(DkSettingsUserInfoFragment.isValidPlateNumber("WJ01警1234"));
		assertFalse(DkSettingsUserInfoFragment.isValidPlateNumber("浙A1234"));
	}

	/** Writes a PNG of the given size to the file and returns its bytes. */
	private static byte[] photo(File file, int width, int height) throws Exception {
		file.getParentFile().mkdirs();
		ByteArrayOutputStream png = new ByteArrayOutputStream();
		Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
		Files.write(file.toPath(), png.toByteArray());
		return png.toByteArray();
	}

	@Test
	public void photoPickedInAnotherFolderIsShownAndUploadedAsHead() throws Exception {
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		File storage = Environment.getExternalStorageDirectory();
		photo(new File(storage, "DCIM/Camera/road.png"), 8, 8);
		photo(new File(storage, "DCIM/Camera/bridge.png"), 8, 8);
		File picked = new File(storage, "Pictures/Trip/car.png");
		byte[] photo = photo(picked, 20, 30);
		DkSettingsActivity activity = SettingsScreens.open();
		DkSettingsUserInfoFragment f = openUserInfo(activity);
		click(f.getView(), R.id.actSettingsUserInfo_rl_change_head);
		GridView grid = (GridView) activity.findViewById(R.id.gird_photo_list);
		await(() -> grid.getChildCount() == 3);

		// the folder list drops down from the folder name; choosing Trip shows its one photo
		click(activity.findViewById(android.R.id.content), R.id.selected_photo_name_text);
		ListView folders = (ListView) shadowOf(activity.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.photo_file_list);
		int trip = "Trip".equals(((PhotoDirectory) folders.getAdapter().getItem(0)).getName()) ? 0 : 1;
		assertTrue(folders.performItemClick(null, trip, trip));
		await(() -> grid.getChildCount() == 2);
		assertTrue(grid.getChildAt(1).performClick());

		// the crop app writes the picked picture to the output it was given, then reports back
		Intent crop = shadowOf(activity).getNextStartedActivityForResult().intent;
		assertEquals("com.android.camera.action.CROP", crop.getAction());
		assertEquals(Uri.fromFile(picked), crop.getData());
		Uri output = crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		Files.write(new File(output.getPath()).toPath(), photo);
		shadowOf(activity).receiveResult(crop, Activity.RESULT_OK, new Intent());

		// the page is back with the account reloaded, the upload answered and the head drawn
		await(() -> "保密".equals(f.sex.getText().toString()) && f.headUrl.endsWith("head.jpg")
				&& ImageLoader.getInstance().getLoadingUriForView(f.headImage) == null);
		assertEquals(20, ((BitmapDrawable) f.headImage.getDrawable()).getBitmap().getWidth());
		try (InputStream in = new URL(f.headUrl).openStream()) {
			assertArrayEquals(photo, in.readAllBytes());
		}
	}
}
