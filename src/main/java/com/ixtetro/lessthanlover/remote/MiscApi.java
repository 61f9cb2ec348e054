/*
 * Static wrapper over SchoolApiImpl for two calls, submitting a suggestion and reporting a push
 * activity, each passing the server's result code to the caller.
 */
package com.ixtetro.lessthanlover.remote;

import com.ixtetro.lessthanlover.app.MyApplication;
import com.ixtetro.lessthanlover.bean.LoginUser;
import com.ixtetro.lover.api.PushActivityCallback;
import com.ixtetro.lover.api.SuggestListener;
import com.ixtetro.lover.api.client.SchoolApiImpl;
import com.ixtetro.lover.model.Message2;

public final class MiscApi {
	private static SchoolApiImpl api = new SchoolApiImpl(MyApplication.getAppContext());
	
	public static void CommitSuggestion(int type, String str, final SuggestListener listener) {
		Message2 suggest = new Message2();
		suggest.setMsg(str);
		suggest.setType(type);
		// The suggestion is always sent under the last logged-in user's id; there is no user
		// parameter.
		suggest.setUser_id(LoginUser.getLastLoginUser().getId());
		
		api.suggest(suggest, new SuggestListener() {
			
			@Override
			public void onSuggestDone(int resultCode) {
				
				listener.onSuggestDone(resultCode);
			}
		});
	}

	public static void pushActivity(long user_id,final PushActivityCallback callback)
	{
		api.pushActivity(user_id, new PushActivityCallback() {
			
			@Override
			public void onPushActivity(int resultCode) {
				// A null callback is accepted here, unlike in CommitSuggestion, where the listener
				// is called without a check.
				if(callback != null)
					callback.onPushActivity(resultCode);
			}
		});
	}
}
