package com.eldaza.futang.doctor.provider;

import androidx.core.content.FileProvider;

/**
 * @类描述 : 自定义Bugly内容提供者
 */
public class BuglyFileProvider extends FileProvider {
}
