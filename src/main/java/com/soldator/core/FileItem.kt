/*
 * Pairs a java.io.File with its FileType, which is either PDF or image.
 */
package com.soldator.core

import java.io.File

data class FileItem(
    val file: File,
    val type: FileType
)
