/*
 * Marks which of the two kinds a FileItem's file is: PDF or image.
 */
package com.soldator.core

enum class FileType {
    PDF, IMAGE
}
