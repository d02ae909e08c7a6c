/*
 * Binds the settings screen layout. The constructor maps the inflated views into 63 slots, clears
 * the views' binding tags, creates 21 click listeners that each carry a numeric source id, and
 * schedules a full rebind. executeBindings acts on the bits in mDirtyFlags: a full rebind attaches
 * every listener and fills the info and version text, while a new view model or a player-count
 * LiveData update only refreshes the count text. Each click returns through handleClick, which
 * looks up the current activity at click time and forwards to its matching method. Setters and
 * onFieldChange only mark bits and request a rebind; views are touched only in executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.meldatro.apps.badmintonboard.R;
import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity;
import com.meldatro.apps.badmintonboard.view.BoardView;
import com.meldatro.apps.badmintonboard.view.PlayerView;

public class ActivitySettingBinding extends SettingBinding implements callback.ClickCallbackListener.ClickCallbackHandler {

	/**
	 * No included layouts, so mapBindings receives null for them.
	 */
	public static final ViewDataBinding.IncludedLayouts includes = null;
	/**
	 * Maps view ids to slots 25 to 62 of the bindings array; slots 0 to 24 are not in this map and
	 * are the views whose tags the constructor clears.
	 */
	public static final SparseIntArray viewsWithIds;
	static {
		viewsWithIds = new SparseIntArray();
		viewsWithIds.put(R.id.toolbar, 25);
		viewsWithIds.put(R.id.toolbar_title_tv, 26);
		viewsWithIds.put(R.id.scroll_view, 27);
		viewsWithIds.put(R.id.subLayout, 28);
		viewsWithIds.put(R.id.board_bg_color_iv, 29);
		viewsWithIds.put(R.id.ground_style_scroll_view, 30);
		viewsWithIds.put(R.id.ground_style_layout, 31);
		viewsWithIds.put(R.id.ground_iv_1, 32);
		viewsWithIds.put(R.id.football_board_view_1, 33);
		viewsWithIds.put(R.id.ground_iv_2, 34);
		viewsWithIds.put(R.id.football_board_view_2, 35);
		viewsWithIds.put(R.id.ground_iv_3, 36);
		viewsWithIds.put(R.id.football_board_view_3, 37);
		viewsWithIds.put(R.id.ground_iv_4, 38);
		viewsWithIds.put(R.id.football_board_view_4, 39);
		viewsWithIds.put(R.id.ground_iv_5, 40);
		viewsWithIds.put(R.id.football_board_view_5, 41);
		viewsWithIds.put(R.id.play_size_ground_layout, 42);
		viewsWithIds.put(R.id.play_size_ground_iv, 43);
		viewsWithIds.put(R.id.player_view, 44);
		viewsWithIds.put(R.id.player_size_plus_bt, 45);
		viewsWithIds.put(R.id.player_size_minus_bt, 46);
		viewsWithIds.put(R.id.player_name_st, 47);
		viewsWithIds.put(R.id.text_for_player_view_layout, 48);
		viewsWithIds.put(R.id.player_view_rg, 49);
		viewsWithIds.put(R.id.player_number_view_rb, 50);
		viewsWithIds.put(R.id.player_position_view_rb, 51);
		viewsWithIds.put(R.id.team_a_player_color_iv, 52);
		viewsWithIds.put(R.id.team_a_player_count_remove_bt, 53);
		viewsWithIds.put(R.id.team_a_player_count_tv, 54);
		viewsWithIds.put(R.id.team_a_player_count_add_bt, 55);
		viewsWithIds.put(R.id.team_b_player_color_iv, 56);
		viewsWithIds.put(R.id.team_b_player_count_remove_bt, 57);
		viewsWithIds.put(R.id.team_b_player_count_tv, 58);
		viewsWithIds.put(R.id.team_b_player_count_add_bt, 59);
		viewsWithIds.put(R.id.keep_screen_on_st, 60);
		viewsWithIds.put(R.id.version_layout, 61);
		viewsWithIds.put(R.id.ad_layout, 62);
	}
	public final TextView removeAdsText;
	public final TextView switchText;
	public final LinearLayout themeLayout;
	public final LinearLayout languageLayout;
	public final TextView infoText;
	public final TextView ratingText;
	public final LinearLayout resetLayout;
	public final TextView shareText;
	public final TextView sendEmailText;
	public final TextView blogText;
	public final TextView privacyPolicyText;
	/**
	 * Each listener is created once in the constructor with the number in its name as its source
	 * id; handleClick switches on that id, so renumbering one means changing its case label too.
	 */
	public final View.OnClickListener mCallback3;
	public final View.OnClickListener mCallback11;
	public final View.OnClickListener mCallback1;
	public final View.OnClickListener mCallback9;
	public final View.OnClickListener mCallback7;
	public final View.OnClickListener mCallback5;
	public final View.OnClickListener mCallback19;
	public final View.OnClickListener mCallback17;
	public final View.OnClickListener mCallback15;
	public final View.OnClickListener mCallback13;
	public final View.OnClickListener mCallback21;
	public final View.OnClickListener mCallback20;
	public final View.OnClickListener mCallback18;
	public final View.OnClickListener mCallback16;
	public final View.OnClickListener mCallback14;
	public final View.OnClickListener mCallback8;
	public final View.OnClickListener mCallback6;
	public final View.OnClickListener mCallback12;
	public final View.OnClickListener mCallback10;
	public final View.OnClickListener mCallback4;
	public final View.OnClickListener mCallback2;
	// bits: 0x1 player count, 0x2 activity, 0x4 view model, 0x8 full rebind
	public long mDirtyFlags = -1L;

	/**
	 * Maps the inflated root into 63 slots, ids 0 to 62, then delegates to the array constructor.
	 */
	public ActivitySettingBinding(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 63, includes, viewsWithIds));
	}

	public ActivitySettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 1 is the local field count: one observed slot, id 0, used for the player-count
		// LiveData. The casts must follow the parent constructor's parameter order, and slot 0 is
		// the ConstraintLayout root.
		super(bindingComponent, root, 1
			, (RelativeLayout) bindings[62]
			, (ImageView) bindings[29]
			, (LinearLayout) bindings[3]
			, (RelativeLayout) bindings[4]
			, (RelativeLayout) bindings[5]
			, (RelativeLayout) bindings[6]
			, (RelativeLayout) bindings[7]
			, (RelativeLayout) bindings[8]
			, (BoardView) bindings[33]
			, (BoardView) bindings[35]
			, (BoardView) bindings[37]
			, (BoardView) bindings[39]
			, (BoardView) bindings[41]
			, (ImageView) bindings[32]
			, (ImageView) bindings[34]
			, (ImageView) bindings[36]
			, (ImageView) bindings[38]
			, (ImageView) bindings[40]
			, (LinearLayout) bindings[31]
			, (HorizontalScrollView) bindings[30]
			, (SwitchCompat) bindings[60]
			, (ImageView) bindings[43]
			, (RelativeLayout) bindings[42]
			, (SwitchCompat) bindings[47]
			, (AppCompatRadioButton) bindings[50]
			, (AppCompatRadioButton) bindings[51]
			, (AppCompatImageButton) bindings[46]
			, (AppCompatImageButton) bindings[45]
			, (LinearLayout) bindings[9]
			, (PlayerView) bindings[44]
			, (RadioGroup) bindings[49]
			, (ConstraintLayout) bindings[0]
			, (NestedScrollView) bindings[27]
			, (LinearLayout) bindings[28]
			, (ImageView) bindings[52]
			, (LinearLayout) bindings[12]
			, (AppCompatImageButton) bindings[55]
			, (AppCompatImageButton) bindings[53]
			, (TextView) bindings[54]
			, (ImageView) bindings[56]
			, (LinearLayout) bindings[13]
			, (AppCompatImageButton) bindings[59]
			, (AppCompatImageButton) bindings[57]
			, (TextView) bindings[58]
			, (LinearLayout) bindings[14]
			, (LinearLayout) bindings[10]
			, (LinearLayout) bindings[48]
			, (TextView) bindings[16]
			, (CustomToolbar) bindings[25]
			, (TextView) bindings[26]
			, (LinearLayout) bindings[61]
			, (TextView) bindings[24]);
		// Each view located through its layout tag has that tag cleared once it is stored.
		this.boardBgColorView.setTag(null);
		this.footballBoard1Bt.setTag(null);
		this.footballBoard2Bt.setTag(null);
		this.footballBoard3Bt.setTag(null);
		this.footballBoard4Bt.setTag(null);
		this.footballBoard5Bt.setTag(null);
		// Slots not handed to the parent constructor are kept in this class's own final fields.
		this.removeAdsText = (TextView) bindings[1];
		this.removeAdsText.setTag(null);
		this.switchText = (TextView) bindings[11];
		this.switchText.setTag(null);
		this.themeLayout = (LinearLayout) bindings[15];
		this.themeLayout.setTag(null);
		this.languageLayout = (LinearLayout) bindings[17];
		this.languageLayout.setTag(null);
		this.infoText = (TextView) bindings[18];
		this.infoText.setTag(null);
		this.ratingText = (TextView) bindings[19];
		this.ratingText.setTag(null);
		this.resetLayout = (LinearLayout) bindings[2];
		this.resetLayout.setTag(null);
		this.shareText = (TextView) bindings[20];
		this.shareText.setTag(null);
		this.sendEmailText = (TextView) bindings[21];
		this.sendEmailText.setTag(null);
		this.blogText = (TextView) bindings[22];
		this.blogText.setTag(null);
		this.privacyPolicyText = (TextView) bindings[23];
		this.privacyPolicyText.setTag(null);
		this.playerThemeColorView.setTag(null);
		this.rootLayout.setTag(null);
		this.teamAPlayerColorView.setTag(null);
		this.teamBPlayerColorView.setTag(null);
		this.keepScreenOnView.setTag(null);
		this.playerNameView.setTag(null);
		this.playerCountText.setTag(null);
		this.versionText.setTag(null);
		// Lets the library find this binding again from its root view.
		setRootTag(root);
		// The ids here match the case labels in handleClick; ids 4 to 8 all lead to the same
		// activity method.
		mCallback13 = new callback.ClickCallbackListener(this, 13);
		mCallback21 = new callback.ClickCallbackListener(this, 21);
		mCallback9 = new callback.ClickCallbackListener(this, 9);
		mCallback17 = new callback.ClickCallbackListener(this, 17);
		mCallback4 = new callback.ClickCallbackListener(this, 4);
		mCallback14 = new callback.ClickCallbackListener(this, 14);
		mCallback10 = new callback.ClickCallbackListener(this, 10);
		mCallback7 = new callback.ClickCallbackListener(this, 7);
		mCallback3 = new callback.ClickCallbackListener(this, 3);
		mCallback15 = new callback.ClickCallbackListener(this, 15);
		mCallback11 = new callback.ClickCallbackListener(this, 11);
		mCallback19 = new callback.ClickCallbackListener(this, 19);
		mCallback6 = new callback.ClickCallbackListener(this, 6);
		mCallback2 = new callback.ClickCallbackListener(this, 2);
		mCallback18 = new callback.ClickCallbackListener(this, 18);
		mCallback12 = new callback.ClickCallbackListener(this, 12);
		mCallback8 = new callback.ClickCallbackListener(this, 8);
		mCallback20 = new callback.ClickCallbackListener(this, 20);
		mCallback16 = new callback.ClickCallbackListener(this, 16);
		mCallback5 = new callback.ClickCallbackListener(this, 5);
		mCallback1 = new callback.ClickCallbackListener(this, 1);
		// Must come after the listeners are created: it sets the full-rebind bit, so the first
		// executeBindings attaches every listener above.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		// Replaces rather than ORs the flags, since both executeBindings masks include 0x8 and a
		// full rebind covers every other bit.
		synchronized(this) {
				mDirtyFlags = 0x8L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// Any set bit counts as pending, including 0x2 from setActivity alone.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// Ids 1 and 6 are the same ids the setters pass to notifyPropertyChanged; any other id
		// returns false, so the caller can tell the variable does not belong to this layout.
		boolean variableSet = true;
		if (1 == variableId) {
			setActivity((SettingActivity) variable);
		}
		else if (6 == variableId) {
			setViewModel((viewmodel.LanguageViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setActivity(SettingActivity Activity) {
		this.mActivity = Activity;
		synchronized(this) {
			// Bit 0x2 is in neither executeBindings mask (0x8, 0xd): with flags 0x2 both ands give
			// 0 and no view changes. handleClick reads mActivity at click time, so a new activity
			// takes effect without rebinding.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}
	public void setViewModel(viewmodel.LanguageViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x4 is in the 0xd mask, so the next executeBindings re-reads getPlayerCount from
			// the new view model, moves the LiveData observation to it and refreshes the count
			// text.
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(6);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// Local field 0 is the slot registered by updateLiveDataRegistration(0, ...) in
		// executeBindings; any other id returns false.
		switch (localFieldId) {
			case 0 :
				return onChangeViewModelPlayerCount((LiveData<String>) object, fieldId);
		}
		return false;
	}
	public final boolean onChangeViewModelPlayerCount(LiveData<String> ViewModelPlayerCount, int fieldId) {
		// Only field id 0 sets bit 0x1. Returning true asks the library to rebind, and with flags
		// 0x1 only the 0xd branch runs, refreshing just the count text.
		if (fieldId == 0) {
			synchronized(this) {
					mDirtyFlags |= 0x1L;
					return true;
			}
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		// Snapshot and clear under the lock, so a setter or LiveData change arriving while views
		// are bound sets fresh bits and causes another pass rather than being lost.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final viewmodel.LanguageViewModel viewModel = mViewModel;
		long dirtyFlagsAll = dirtyFlags & 0x8L;
		String viewModelPlayerCountValue = null;
		// The info text is read only on a full rebind; otherwise it stays null and is never
		// applied, because its setText sits inside the same 0x8 branch.
		String infoTextValue = dirtyFlagsAll != 0 ? common.AppInfo.INSTANCE.getInfoText() : null;
		// 0xd is 0x1 | 0x4 | 0x8: a count change, a new view model or a full rebind. Example:
		// flags 0x4 give 0x4 & 0xd = 4, so the count is re-read; flags 0x2 give 0 and skip it.
		long dirtyFlagsOrViewModel = dirtyFlags & 0xdL;

		if (dirtyFlagsOrViewModel != 0) {
			LiveData<String> viewModelPlayerCount = null;
			// With a null view model the LiveData stays null, so slot 0's registration is cleared
			// below and the count text receives null.
			if (viewModel != null) {
				viewModelPlayerCount = viewModel.getPlayerCount();
			}

			// Registering in slot 0 routes value changes to onFieldChange; passing a different
			// LiveData moves the observation to it.
			updateLiveDataRegistration(0, viewModelPlayerCount);

			if (viewModelPlayerCount != null) {
				viewModelPlayerCountValue = viewModelPlayerCount.getValue();
			}
		}
		// Listeners and fixed texts are set only on a full rebind; later partial rebinds leave
		// them in place.
		if (dirtyFlagsAll != 0) {
			this.boardBgColorView.setOnClickListener(mCallback3);
			this.footballBoard1Bt.setOnClickListener(mCallback4);
			this.footballBoard2Bt.setOnClickListener(mCallback5);
			this.footballBoard3Bt.setOnClickListener(mCallback6);
			this.footballBoard4Bt.setOnClickListener(mCallback7);
			this.footballBoard5Bt.setOnClickListener(mCallback8);
			this.removeAdsText.setOnClickListener(mCallback1);
			this.switchText.setOnClickListener(mCallback11);
			this.themeLayout.setOnClickListener(mCallback15);
			this.languageLayout.setOnClickListener(mCallback16);
			util.BindingAdapters.setText(this.infoText, infoTextValue);
			this.ratingText.setOnClickListener(mCallback17);
			this.resetLayout.setOnClickListener(mCallback2);
			this.shareText.setOnClickListener(mCallback18);
			this.sendEmailText.setOnClickListener(mCallback19);
			this.blogText.setOnClickListener(mCallback20);
			this.privacyPolicyText.setOnClickListener(mCallback21);
			this.playerThemeColorView.setOnClickListener(mCallback9);
			this.teamAPlayerColorView.setOnClickListener(mCallback12);
			this.teamBPlayerColorView.setOnClickListener(mCallback13);
			this.keepScreenOnView.setOnClickListener(mCallback14);
			this.playerNameView.setOnClickListener(mCallback10);
			// Reads the version name through the root view's context and prefixes it, so a version
			// name of 2.1 shows as "ver 2.1".
			util.BindingAdapters.setText(this.versionText, "ver " + util.AppSettings.getVersionName(getRoot().getContext()));
		}
		if (dirtyFlagsOrViewModel != 0) {
			// Runs under the same 0xd mask; the value is null when there is no view model or no
			// LiveData.
			util.BindingAdapters.setCountText(this.playerCountText, viewModelPlayerCountValue);
		}
	}

	@Override
	public final void handleClick(int sourceId, View callbackArg_0) {
		// mActivity is read fresh on each click; while it is null, the click is dropped with no
		// error.
		SettingActivity activity;

		switch(sourceId) {
			case 1: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickRemoveAds(callbackArg_0);
				}
				break;
			}
			case 2: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickReset(callbackArg_0);
				}
				break;
			}
			case 3: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBoardBgColor(callbackArg_0);
				}
				break;
			}
			// Sources 4 to 8 are the five board-style buttons and all call onClickBoardStyle; only
			// the View argument differs between them.
			case 4: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBoardStyle(callbackArg_0);
				}
				break;
			}
			case 5: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBoardStyle(callbackArg_0);
				}
				break;
			}
			case 6: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBoardStyle(callbackArg_0);
				}
				break;
			}
			case 7: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBoardStyle(callbackArg_0);
				}
				break;
			}
			case 8: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBoardStyle(callbackArg_0);
				}
				break;
			}
			case 9: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickPlayerThemeColor(callbackArg_0);
				}
				break;
			}
			case 10: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickPlayerNameView(callbackArg_0);
				}
				break;
			}
			case 11: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickSwitch(callbackArg_0);
				}
				break;
			}
			case 12: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickTeamAPlayerColor(callbackArg_0);
				}
				break;
			}
			case 13: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickTeamBPlayerColor(callbackArg_0);
				}
				break;
			}
			case 14: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickKeepScreenOn(callbackArg_0);
				}
				break;
			}
			case 15: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickTheme(callbackArg_0);
				}
				break;
			}
			case 16: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickLanguageSettings(callbackArg_0);
				}
				break;
			}
			case 17: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickRating(callbackArg_0);
				}
				break;
			}
			case 18: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickShare(callbackArg_0);
				}
				break;
			}
			case 19: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickSendEmail(callbackArg_0);
				}
				break;
			}
			case 20: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickBlog(callbackArg_0);
				}
				break;
			}
			case 21: {
				activity = mActivity;
				if (activity != null) {
					activity.onClickPrivacyPolicy(callbackArg_0);
				}
				break;
			}
			// Unknown source ids do nothing.
			default:
				break;
		}
	}
}
