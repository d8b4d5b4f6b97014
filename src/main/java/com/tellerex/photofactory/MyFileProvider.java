/*
 * Adds nothing to AndroidX FileProvider; it only provides a separate provider class.
 */
package com.tellerex.photofactory;

import androidx.core.content.FileProvider;

public class MyFileProvider extends FileProvider {
    // 无需任何内容, 继承就OK
}
