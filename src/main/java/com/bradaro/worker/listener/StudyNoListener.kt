/*
 * Callback that hands back the selected text as a string.
 */
package com.bradaro.worker.listener

interface StudyNoListener {
    fun onSelected(text :String)
}
