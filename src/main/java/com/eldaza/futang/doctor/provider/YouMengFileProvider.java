/*
 * FileProvider subclass with no added behaviour, giving this provider its own type.
 */
package com.eldaza.futang.doctor.provider;

import androidx.core.content.FileProvider;

public class YouMengFileProvider extends FileProvider {
}
