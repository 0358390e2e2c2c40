// Stand-in for com.lidong.photopicker (lidong's PhotoPicker, not on Maven Central): which images the picker
// lists (smallest width, height and file size, accepted mime types).
package com.lidong.photopicker;

import java.io.Serializable;

public class ImageConfig implements Serializable {
    public int minWidth;
    public int minHeight;
    public long minSize;
    public String[] mimeType;
}
