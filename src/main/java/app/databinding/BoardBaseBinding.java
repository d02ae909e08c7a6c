/*
 * Abstract data-binding base for a board card layout: it keeps final references to the card's
 * views, given once to the constructor, and three mutable variables (presenter, view model and
 * item) that a concrete subclass sets and reads. The subclass decides which mapped view goes into
 * each field and how the variables reach the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import entity.BoardItem;
import com.meldatro.apps.badmintonboard.view.BoardTouchView;
import com.meldatro.apps.badmintonboard.view.BoardView;
import com.divyanshu.draw.widget.DrawView;
import viewmodel.MainViewModel;
import app.viewholder.BoardViewHolder;

public abstract class BoardBaseBinding extends ViewDataBinding {

    public final ImageView backgroundImage;
    public final TextView createDateText;
    public final AppCompatImageButton deleteButton;
    public final AppCompatImageButton dragButton;
    public final DrawView drawView;
    public final AppCompatImageButton editButton;
    public final BoardView boardView;
    public final ConstraintLayout groundLayout;
    public final ProgressBar loadingProgress;
    public final LinearLayout menuLayout;
    public final TextView titleText;
    
    public final CardView cardView;
    
    public final BoardTouchView touchView;
    
    public final TextView updateDateText;
    /**
     * Read by BoardBinding.handleClick at the moment of each click, so assigning another presenter
     * redirects clicks without reattaching listeners.
     */
    public BoardViewHolder presenter;
    public MainViewModel viewModel;
    /**
     * Source of the title text; BoardBinding reads it during executeBindings and tolerates null.
     */
    public BoardItem item;

    /**
     * Each view argument lands in the final field of the matching name, so the subclass fixes
     * which bound slot becomes which view; localFieldCount goes to ViewDataBinding unchanged.
     */
    public BoardBaseBinding(Object bindingComponent, View root, int localFieldCount, ImageView backgroundImage, TextView createDateText, AppCompatImageButton deleteButton, AppCompatImageButton dragButton, DrawView drawView, AppCompatImageButton editButton, BoardView boardView, ConstraintLayout groundLayout, ProgressBar loadingProgress, LinearLayout menuLayout, TextView titleText, CardView cardView, BoardTouchView touchView, TextView updateDateText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        this.createDateText = createDateText;
        this.deleteButton = deleteButton;
        this.dragButton = dragButton;
        this.drawView = drawView;
        this.editButton = editButton;
        this.boardView = boardView;
        this.groundLayout = groundLayout;
        this.loadingProgress = loadingProgress;
        this.menuLayout = menuLayout;
        this.titleText = titleText;
        this.cardView = cardView;
        this.touchView = touchView;
        this.updateDateText = updateDateText;
    }
}
