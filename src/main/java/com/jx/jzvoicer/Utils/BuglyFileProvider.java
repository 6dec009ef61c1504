/*
 * Empty subclass of androidx FileProvider, so it behaves exactly as FileProvider under its own
 * class name.
 */
package com.jx.jzvoicer.Utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
