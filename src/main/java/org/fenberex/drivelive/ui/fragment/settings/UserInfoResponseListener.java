/*
 * Fills the profile page from the server's account reply: parses it, shows the head image unless
 * the user has just picked one, and writes nickname, intro, sex, birthday, city, car and plate
 * into the fragment's fields.
 */
package org.fenberex.drivelive.ui.fragment.settings;

import android.util.Log;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.fenberex.drivelive.data.response.settings.DkRspUser;
import org.fenberex.drivelive.net.callback.StringResultListener;
import org.fenberex.drivelive.ui.widget.image.DisplayOptionsProvider;
import org.fenberex.drivelive.util.JsonUtils;
import org.fenberex.drivelive.util.StringUtil;

class UserInfoResponseListener extends StringResultListener {
    final DkSettingsUserInfoFragment fragment;

    UserInfoResponseListener(DkSettingsUserInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStringResult(String errorCode, String response) {
        // A nonzero code or a blank body leaves every field as it was.
        if ("0".equals(errorCode) && StringUtil.isNotBlank(response)) {
            Log.i("wj", "User_Errorcode: " + errorCode + " User_Resule: " + response);
            DkRspUser rspUser = JsonUtils.getGson().fromJson(response, DkRspUser.class);
            // A head picked meanwhile stays shown, and its upload's URL stays what save sends.
            if (!fragment.headPicked) {
                ImageLoader.getInstance().displayImage(rspUser.getHeadPic(), fragment.headImage,
                        DisplayOptionsProvider.getOptions());
                fragment.headUrl = rspUser.getHeadPic();
            }
            // Reset whether or not it was set, so a pick holds back the server's head for one
            // reload only.
            fragment.headPicked = false;
            //PERSONAL
            fragment.nickNameText.setText(rspUser.getNickName());
            fragment.space = rspUser.getAccountID();
            fragment.introductionText.setText(rspUser.getIntroduction());
            //0女 1男
            String sex = rspUser.getSex() == 1 ? "男" : (rspUser.getSex() == 0 ? "女" : "保密");
            fragment.sex.setText(sex);
            fragment.birthday.setText(rspUser.getBirthday());
            //CITY
            fragment.city.setText(rspUser.getCityName());
            //CAR
            if (rspUser.getCarModel().equals("nil")) {
                fragment.carOfMine.setText(rspUser.getCarBrand());
            } else {
                fragment.carOfMine.setText(rspUser.getCarBrand() + rspUser.getCarModel());
            }
            // Spaces are removed through the fragment's removeSpaces before the plate is shown.
            String carNum = fragment.removeSpaces(rspUser.getCarNumber());
            fragment.plateNumberEdit.setText(carNum);
        }

    }
}
