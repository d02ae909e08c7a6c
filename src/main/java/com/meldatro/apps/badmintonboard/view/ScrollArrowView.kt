/*
 * Shows a circular arrow built from the view_scroll_arrow layout, which is inflated by data
 * binding and attached to this RelativeLayout. XML attributes set the background drawable and icon
 * tint, and a direction of 1 turns the icon 180 degrees. Callers show or hide the arrow with
 * setVisibleArrow. applyDefaults and resetState run at the end of setup and currently do nothing.
 */
package com.meldatro.apps.badmintonboard.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.databinding.DataBindingUtil

import com.meldatro.apps.badmintonboard.R

import androidx.core.content.ContextCompat

import app.databinding.ViewScrollArrowBinding

import util.ObjectUtils

import androidx.core.view.ViewCompat


/**
 * 스크롤 화살표를 표시하는 뷰
 * 배경, 아이콘 색상, 방향을 XML 속성으로 지정할 수 있습니다.
 */
class ScrollArrowView constructor(
    context: Context,
    attrs: AttributeSet? ) : RelativeLayout(context, attrs)
{
    /**
     * Set once in initView during construction; callers can read the bound views but cannot
     * replace the binding.
     */
    var mBinding: ViewScrollArrowBinding? = null
        private set

    /**
     * 0 leaves the icon as laid out; 1 rotates it 180 degrees. No other value changes anything.
     */
    private var arrowDirection = 0

    init
    {
        initView(context, attrs)
    }

    fun applyDefaults() { }

    fun initView(context: Context, attrs: AttributeSet?) {
        // 뷰 바인딩 초기화
        mBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_scroll_arrow,
            this,
            true
        )

        // XML 속성 처리
        if (!ObjectUtils.isNull(attrs))
        {
            // The attributes are read inside try so the TypedArray is recycled even if one lookup
            // fails.
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.ScrollArrowView)
            try {
                val backgroundResId = typedArray.getResourceId(R.styleable.ScrollArrowView_arrowBackground,  R.drawable.bg_circle_arrow)
                mBinding?.arrowBackground?.setBackgroundResource(backgroundResId)

                // The colour resource goes to the icon's background tint, and it defaults to
                // transparent when the attribute is absent.
                val iconTintResId = typedArray.getResourceId(R.styleable.ScrollArrowView_arrowColor, android.R.color.transparent)
                mBinding?.arrowIcon?.let {
                    ViewCompat.setBackgroundTintList(it, ContextCompat.getColorStateList(this.context, iconTintResId))
                }

                arrowDirection = typedArray.getInt(R.styleable.ScrollArrowView_arrowDirection, 0) // 기본값은 0 (down)

                // 위쪽 방향일 경우 180도 회전
                if (arrowDirection == 1) {
                    mBinding?.arrowIcon?.rotation = 180f
                }
            }
            finally {
                typedArray.recycle()
            }
        }
        // 기본값 설정
        applyDefaults()

        // 초기 상태 설정
        resetState()
    }

    fun resetState()
    {
    }

    /**
     * Expects a View visibility constant; only the arrowBackground view's visibility changes.
     */
    fun setVisibleArrow(visible:Int)
    {
        mBinding?.arrowBackground?.visibility = visible
    }


}
