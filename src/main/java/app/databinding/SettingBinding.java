/*
 * Abstract holder of the setting screen's views. A subclass passes 52 views in a fixed order, and
 * the constructor stores 45 of them in public final fields, several under shorter names than their
 * arguments. It has no binding logic of its own, so rebinding, dirty tracking and variables are
 * left to ViewDataBinding and the subclass. The two protected fields, typed for the setting
 * activity and a language view model, are never assigned in this class.
 */
package app.databinding;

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
import androidx.databinding.ViewDataBinding;

import com.meldatro.apps.badmintonboard.custom.toolbar.CustomToolbar;
import com.meldatro.apps.badmintonboard.ui.setting.SettingActivity;
import com.meldatro.apps.badmintonboard.view.BoardView;
import com.meldatro.apps.badmintonboard.view.PlayerView;

/**
 * View references for activity_setting. ActivitySettingBinding wires the clickable rows.
 */
public abstract class SettingBinding extends ViewDataBinding {

	/**
	 * Receives the adLayout argument.
	 */
	public final RelativeLayout adContainer;
	public final ImageView boardBgColorIv;
	public final LinearLayout boardBgColorView;
	/**
	 * The five footballBoardNBt fields keep the arguments of the same names, in order 1 to 5.
	 */
	public final RelativeLayout footballBoard1Bt;
	public final RelativeLayout footballBoard2Bt;
	public final RelativeLayout footballBoard3Bt;
	public final RelativeLayout footballBoard4Bt;
	public final RelativeLayout footballBoard5Bt;
	/**
	 * Receive footballBoardView1 to footballBoardView5 in order, so boardRow3 is the third
	 * BoardView argument.
	 */
	public final BoardView boardRow1, boardRow2, boardRow3, boardRow4, boardRow5;
	/**
	 * Receive groundIv1 to groundIv5 in order; groundStyleLayout, passed right after them, is not
	 * kept.
	 */
	public final ImageView boardPreview1, boardPreview2, boardPreview3, boardPreview4, boardPreview5;
	/**
	 * Receives groundStyleScrollView.
	 */
	public final HorizontalScrollView groundScroll;
	/**
	 * Receives keepScreenOnSt.
	 */
	public final SwitchCompat keepScreenOnCheck;
	/**
	 * Kept, but the playSizeGroundLayout argument that follows it is not.
	 */
	public final ImageView playSizeGroundIv;
	/**
	 * Receives playerNameSt.
	 */
	public final SwitchCompat playerNameCheck;
	/**
	 * This field and the next receive playerNumberViewRb and playerPositionViewRb.
	 */
	public final AppCompatRadioButton playerNumberRadio;
	public final AppCompatRadioButton playerPositionRadio;
	public final AppCompatImageButton playerSizeMinusBt;
	public final AppCompatImageButton playerSizePlusBt;
	public final LinearLayout playerThemeColorView;
	public final PlayerView playerView;
	/**
	 * Receives playerViewRg.
	 */
	public final RadioGroup playerViewGroup;
	/**
	 * Kept; the scrollView and subLayout arguments that follow it are dropped.
	 */
	public final ConstraintLayout rootLayout;
	public final ImageView teamAPlayerColorIv;
	public final LinearLayout teamAPlayerColorView;
	/**
	 * The team A count buttons receive teamAPlayerCountAddBt (plus) and teamAPlayerCountRemoveBt
	 * (minus); teamACountText receives teamAPlayerCountTv.
	 */
	public final AppCompatImageButton teamAPlusBt;
	public final AppCompatImageButton teamAMinusBt;
	public final TextView teamACountText;
	public final ImageView teamBPlayerColorIv;
	public final LinearLayout teamBPlayerColorView;
	/**
	 * Team B mirrors team A: teamBPlayerCountAddBt, teamBPlayerCountRemoveBt and
	 * teamBPlayerCountTv fill these three fields.
	 */
	public final AppCompatImageButton teamBPlusBt;
	public final AppCompatImageButton teamBMinusBt;
	public final TextView teamBCountText;
	public final LinearLayout keepScreenOnView;
	public final LinearLayout playerNameView;
	/**
	 * Receives playerCountText; textForPlayerViewLayout, passed just before it, is dropped.
	 */
	public final TextView playerCountText;
	/**
	 * Receives toolbar; toolbarTitleTv and versionLayout, passed after it, are dropped.
	 */
	public final CustomToolbar toolbarView;
	public final TextView versionText;
	/**
	 * Not assigned in this class, so both stay null until a subclass sets them.
	 */
	protected SettingActivity mActivity;
	protected viewmodel.LanguageViewModel mViewModel;

	/** The 52 views in the order ActivitySettingBinding passes them; unused slots are not kept. */
	public SettingBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout adLayout, ImageView boardBgColorIv,
						  LinearLayout boardBgColorView, RelativeLayout footballBoard1Bt, RelativeLayout footballBoard2Bt,
						  RelativeLayout footballBoard3Bt, RelativeLayout footballBoard4Bt, RelativeLayout footballBoard5Bt,
						  BoardView footballBoardView1, BoardView footballBoardView2, BoardView footballBoardView3,
						  BoardView footballBoardView4, BoardView footballBoardView5, ImageView groundIv1, ImageView groundIv2,
						  ImageView groundIv3, ImageView groundIv4, ImageView groundIv5, LinearLayout groundStyleLayout,
						  HorizontalScrollView groundStyleScrollView, SwitchCompat keepScreenOnSt, ImageView playSizeGroundIv,
						  RelativeLayout playSizeGroundLayout, SwitchCompat playerNameSt, AppCompatRadioButton playerNumberViewRb,
						  AppCompatRadioButton playerPositionViewRb, AppCompatImageButton playerSizeMinusBt,
						  AppCompatImageButton playerSizePlusBt, LinearLayout playerThemeColorView, PlayerView playerView,
						  RadioGroup playerViewRg, ConstraintLayout rootLayout, NestedScrollView scrollView, LinearLayout subLayout,
						  ImageView teamAPlayerColorIv, LinearLayout teamAPlayerColorView, AppCompatImageButton teamAPlayerCountAddBt,
						  AppCompatImageButton teamAPlayerCountRemoveBt, TextView teamAPlayerCountTv, ImageView teamBPlayerColorIv,
						  LinearLayout teamBPlayerColorView, AppCompatImageButton teamBPlayerCountAddBt,
						  AppCompatImageButton teamBPlayerCountRemoveBt, TextView teamBPlayerCountTv, LinearLayout keepScreenOnView,
						  LinearLayout playerNameView, LinearLayout textForPlayerViewLayout, TextView playerCountText,
						  CustomToolbar toolbar, TextView toolbarTitleTv, LinearLayout versionLayout, TextView versionText) {
		// Arguments are matched by position only: where neighbouring arguments share a type, such
		// as the five RelativeLayout rows or the plus and minus buttons, swapping them at the call
		// site still compiles and fills the wrong fields.
		super(bindingComponent, root, localFieldCount);
		this.adContainer = adLayout;
		this.boardBgColorIv = boardBgColorIv;
		this.boardBgColorView = boardBgColorView;
		this.footballBoard1Bt = footballBoard1Bt;
		this.footballBoard2Bt = footballBoard2Bt;
		this.footballBoard3Bt = footballBoard3Bt;
		this.footballBoard4Bt = footballBoard4Bt;
		this.footballBoard5Bt = footballBoard5Bt;
		this.boardRow1 = footballBoardView1;
		this.boardRow2 = footballBoardView2;
		this.boardRow3 = footballBoardView3;
		this.boardRow4 = footballBoardView4;
		this.boardRow5 = footballBoardView5;
		this.boardPreview1 = groundIv1;
		this.boardPreview2 = groundIv2;
		this.boardPreview3 = groundIv3;
		this.boardPreview4 = groundIv4;
		this.boardPreview5 = groundIv5;
		this.groundScroll = groundStyleScrollView;
		this.keepScreenOnCheck = keepScreenOnSt;
		this.playSizeGroundIv = playSizeGroundIv;
		this.playerNameCheck = playerNameSt;
		this.playerNumberRadio = playerNumberViewRb;
		this.playerPositionRadio = playerPositionViewRb;
		this.playerSizeMinusBt = playerSizeMinusBt;
		this.playerSizePlusBt = playerSizePlusBt;
		this.playerThemeColorView = playerThemeColorView;
		this.playerView = playerView;
		this.playerViewGroup = playerViewRg;
		this.rootLayout = rootLayout;
		this.teamAPlayerColorIv = teamAPlayerColorIv;
		this.teamAPlayerColorView = teamAPlayerColorView;
		this.teamAPlusBt = teamAPlayerCountAddBt;
		this.teamAMinusBt = teamAPlayerCountRemoveBt;
		this.teamACountText = teamAPlayerCountTv;
		this.teamBPlayerColorIv = teamBPlayerColorIv;
		this.teamBPlayerColorView = teamBPlayerColorView;
		this.teamBPlusBt = teamBPlayerCountAddBt;
		this.teamBMinusBt = teamBPlayerCountRemoveBt;
		this.teamBCountText = teamBPlayerCountTv;
		this.keepScreenOnView = keepScreenOnView;
		this.playerNameView = playerNameView;
		this.playerCountText = playerCountText;
		this.toolbarView = toolbar;
		this.versionText = versionText;
	}
}
