/*
 * Formats typed text into groups of four characters split by single spaces, and exposes the text
 * with the spaces removed. Each change reaches formatText, whose own setText fires the watcher
 * again; the formatting flag makes that nested call just clear itself and return, so one edit is
 * not formatted recursively.
 */
package com.bradaro.worker.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 按4位一空格的银行卡号输入框
 */
class FourSpaceEdittext : AppCompatEditText {

    private val separator = " "

    // 防止 setText 触发的重复格式化
    private var formatting: Boolean = false

    val bankCardText: String
        get() = text.toString().trim { it <= ' ' }.replace(separator.toRegex(), "")

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        formatText(text)
        // formatText ran before the watcher was added, so no nested call cleared the flag; without
        // this reset the first user edit would be ignored.
        formatting = false
        isFocusable = true
        isEnabled = true
        isFocusableInTouchMode = true
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int,
                                           count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(editable: Editable) {
                formatText(editable)
            }
        })
    }

    private fun formatText(s: Editable?) {
        if (formatting) {
            formatting = false
            return
        }
        formatting = true
        val str = s.toString()
        // 去掉首尾空白字符
        var start = 0
        var end = str.length - 1
        var flag = false
        // Only characters whose code is at or below the space code are trimmed from the ends; an
        // empty or all-blank text leaves start past end and yields an empty string.
        while (start <= end) {
            if (!flag) {
                if (!(str[start].code <= ' '.code)) {
                    flag = true
                } else {
                    start++
                }
            } else {
                if (str[end].code <= ' '.code) {
                    end--
                } else {
                    break
                }
            }
        }
        val temp = str.subSequence(start, end + 1).toString()
        val str2 = temp.replace(separator.toRegex(), "")
        val length = str2.length
        val builder = StringBuilder()
        for (i in 0 until length) {
            builder.append(str2[i])
            // Adds a space after the 4th, 8th, 12th and 16th characters unless that character is
            // the last one: 19 digits give "6222 0212 3456 7890 123", and 8 digits give "1234
            // 5678" with no trailing space.
            if ((i == 3 || i == 7 || i == 11 || i == 15) && i != length - 1) {
                builder.append(separator)
            }
        }
        val index = builder.length
        setText(builder.toString())
        // The cursor always goes to the end of the rebuilt text.
        setSelection(index)
    }
}
