package com.eldaza.futang.doctor.provider;

import androidx.core.content.FileProvider;

/**
 * @类描述 : 自定义内容提供者
 */
public class BchFileProvider extends FileProvider {
}
