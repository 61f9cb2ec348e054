package com.ixtetro.lessthanlover.fragment;

import android.content.Intent;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixtetro.lessthanlover.KeeperListActivity;
import com.ixtetro.lessthanlover.bean.LoginUser;

import java.util.List;

/**
 * Opens KeeperListActivity with the keeper list captured when UpdateKeepers bound this listener.
 */
final class FragmentMe$2 implements View.OnClickListener {
    final FragmentMe fragment;

    private final List users;

    FragmentMe$2( FragmentMe fragmentMe, List list ) {
        fragment = fragmentMe;
        users = list;
    }

    @Override
    public final void onClick( View view ) {
        Intent localIntent = new Intent().setClass(fragment.getActivity(), KeeperListActivity.class);
        // Keepers travel as a fastjson string. USERID comes from getCacheLoginUser, while the
        // fragment itself reads getLastLoginUser.
        localIntent.putExtra("Keepers", JSON.toJSONString(users));
        localIntent.putExtra("USERID", LoginUser.getCacheLoginUser().getId());
        fragment.startActivity(localIntent);
    }
}
