/*
 * Declares the file operations that callers need: opening a source, a sink or an appending sink,
 * deleting, checking existence and size, renaming, and clearing a directory's contents.
 */
package app.filesystem

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import streams.DataSink
import streams.DataSource

interface FileSystem {

  @Throws(FileNotFoundException::class)
  fun source(file: File): DataSource

  @Throws(FileNotFoundException::class)
  fun sink(file: File): DataSink

  @Throws(FileNotFoundException::class)
  fun appendingSink(file: File): DataSink

  @Throws(IOException::class)
  fun delete(file: File)

  fun exists(file: File): Boolean

  fun size(file: File): Long

  @Throws(IOException::class)
  fun rename(from: File, to: File)

  @Throws(IOException::class)
  fun deleteContents(directory: File)

  companion object {
    // Shared default instance, exposed to Java callers as a static field.
    @JvmField
    val SYSTEM: FileSystemImpl = FileSystemImpl()
  }
}
