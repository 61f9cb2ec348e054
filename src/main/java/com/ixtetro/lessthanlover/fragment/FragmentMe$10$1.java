package com.ixtetro.lessthanlover.fragment;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.SavePhotoCallback;
import com.ixtetro.lover.model.UserBrief;

/**
 * Handles the upload result for a cropped portrait.
 */
final class FragmentMe$10$1 implements SavePhotoCallback {
    final FragmentMe$10 outer;

    FragmentMe$10$1(FragmentMe$10 fragmentMe$10) {
        outer = fragmentMe$10;
    }

    @Override
    public final void onPhotoSaved(int resultCode, String photoUrl) {
        // Sends the base data with the new portrait. Id, birthday, name and signature are copied
        // from LoginUser so those fields go out unchanged.
        if (resultCode == 0) {
            UserBrief userBrief = new UserBrief();
            userBrief.setPortrait(photoUrl);
            userBrief.setUser_id(LoginUser.getLastLoginUser().getId());
            userBrief.setBirthday(LoginUser.getLastLoginUser().getBirthDay());
            userBrief.setName(LoginUser.getLastLoginUser().getName());
            userBrief.setSignature(LoginUser.getLastLoginUser().getSignature());
            outer.fragment.userDataService.modifyUserBaseData(userBrief, new FragmentMe$10$1$1(this, photoUrl));
            // Returning here keeps the failure path below from running after a successful upload.
            return;
        }
        // Upload failed, so the previous portrait replaces the local preview when one exists.
        if (!MiscUtils.IsEmptyString(LoginUser.getLastLoginUser().getImgUrl())) {
            Glide.with(outer.fragment.getActivity()).load(Uri.parse(LoginUser.getLastLoginUser().getImgUrl())).into(outer.fragment.imgIcon);
        }
        ToastUtil.Show(R.string.savePhotoFailed);
    }
}
