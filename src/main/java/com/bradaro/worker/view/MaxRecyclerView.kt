/*
 * Caps a RecyclerView's measured height at a maxHeight read from the MaxRecyclerView styleable,
 * keeping the width the parent measured.
 */
package com.bradaro.worker.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.bradaro.worker.R

class MaxRecyclerView : RecyclerView {
    /**
     * Stays 0 when the view is built with the one-argument constructor, since no attributes are
     * read then.
     */
    private var maxHeight = 0

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        readAttributes(context, attrs)
    }
    fun readAttributes(context: Context, attrs: AttributeSet?) {
        val styledAttributes = context.obtainStyledAttributes(
            attrs, R.styleable.MaxRecyclerView
        )
        // getLayoutDimension accepts a dimension or a match_parent/wrap_content value, and keeps
        // the current maxHeight when the attribute is absent.
        maxHeight = styledAttributes.getLayoutDimension(
            0,
            maxHeight
        )
        styledAttributes.recycle()
    }




    /**
     * Lets RecyclerView measure normally first and then only shrinks the result: with maxHeight
     * 300, a measured 500 becomes 300, while 200 is kept.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val height: Int = getMeasuredHeight()
        if (height > maxHeight) {
            setMeasuredDimension(getMeasuredWidth(), maxHeight)
        }
    }
}
