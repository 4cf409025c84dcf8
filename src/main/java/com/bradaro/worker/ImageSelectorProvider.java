/*
 * Empty subclass of androidx FileProvider; the base class does all the file sharing.
 */
package com.bradaro.worker;

import androidx.core.content.FileProvider;

public class ImageSelectorProvider extends FileProvider {
}
