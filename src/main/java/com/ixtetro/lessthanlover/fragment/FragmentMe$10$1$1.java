package com.ixtetro.lessthanlover.fragment;

import android.net.Uri;

import com.bumptech.glide.Glide;
import com.ixtetro.lessthanlover.R;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lessthanlover.push.MiscUtils;
import com.ixtetro.lessthanlover.view.ToastUtil;
import com.ixtetro.lover.api.ModifyUserBaseCallback;

/**
 * Second step of a portrait change, holding the uploaded photo URL.
 */
final class FragmentMe$10$1$1 implements ModifyUserBaseCallback {

    final FragmentMe$10$1 outer;

    private final String photoUrl;

    FragmentMe$10$1$1( FragmentMe$10$1 outer, final String photoUrl ) {
        this.outer=outer;
        this.photoUrl=photoUrl;
    }

    @Override
    public final void onGotErrCode( int resultCode ) {
        // On success the stored portrait URL is updated. On failure the previous portrait, if any,
        // is reloaded over the cropped preview and the failure message is shown.
        int spid = R.string.str_savedetailinfo_succ;
        if ( resultCode == 0 ) {
            LoginUser.getLastLoginUser().setImgUrl2( photoUrl );
        } else {
            if ( !MiscUtils.IsEmptyString( LoginUser.getLastLoginUser().getImgUrl() ) ) {
                Glide.with( outer.outer.fragment.getActivity() ).load( Uri.parse( LoginUser.getLastLoginUser().getImgUrl() ) ).into( outer.outer.fragment.imgIcon );
            }
            spid = R.string.str_savedetailinfo_fail;
        }
        ToastUtil.Show( spid );
    }
}
