/*
 * Linear layout manager that always lays out 200 px past both ends of the visible area.
 */
package com.bradaro.worker.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class CustomLayoutManager(context: Context) : LinearLayoutManager(context) {
    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // Whatever super computes is replaced by the fixed values below.
        super.calculateExtraLayoutSpace(state, extraLayoutSpace)
        extraLayoutSpace[0] = 200 // 前面预留200px 缓存空间
        extraLayoutSpace[1] = 200 // 后面预留200px 缓存空间
    }
}
