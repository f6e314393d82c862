/*
 * Extracts every entry of a ZIP archive, reading names as GBK, into a target directory and returns
 * the File objects it wrote or created. unzip walks the entries, normalizes separators, skips
 * entries that do not resolve strictly inside the target, creates directories as needed and hands
 * file entries to extractFile for a buffered copy. An IOException is rethrown through sneakyThrow,
 * so it reaches callers although unzip declares no checked exception.
 */
package net.dravator.miniprogram;

/*
 * 此工具类用于解压缩ZIP文件到指定目录，提供安全的文件解压缩功能。
 * 使用GBK字符编码处理中文文件名，确保文件路径安全性。
 * <p>
 * 功能特点：
 * 1. 安全的ZIP文件解压
 * 2. 防止目录遍历攻击
 * 3. 支持中文文件名（GBK编码）
 * 4. 递归创建目录结构
 * 5. 返回解压后的文件列表
 */
public abstract class FileUnzipper {

    /**
     * 解压ZIP文件到指定目录
     * <p>
     * 此方法会解压ZIP文件中的所有文件到目标目录，包括子目录结构。
     * 为了安全起见，它会验证每个文件路径，防止目录遍历攻击。
     *
     * @param zipFile 源ZIP文件
     * @param targetPath 目标路径
     * @return 解压后的文件列表；目录创建失败时返回已处理的文件列表；源文件为null时返回null
     */
    public static java.util.ArrayList<java.io.File> unzip(java.io.File zipFile, java.io.File targetPath) {
        if (zipFile == null) {
            return null;
        }

        // Entries are added before their directory or parent is created, so on an early return the
        // list ends with the entry whose directory failed.
        java.util.ArrayList<java.io.File> fileList = new java.util.ArrayList<>();

        // 使用GBK编码打开ZIP文件，支持中文文件名
        try (java.util.zip.ZipFile zipFileObj = new java.util.zip.ZipFile(zipFile, java.nio.charset.Charset.forName("GBK"))) {
            // 遍历ZIP文件中的所有条目
            java.util.Enumeration entries = zipFileObj.entries();

            // Each entry's canonical path must start with the target's canonical path plus a
            // separator, so names resolving outside it, such as ../x, or to the target itself are
            // skipped without being listed.
            while (entries.hasMoreElements()) {
                java.util.zip.ZipEntry zipEntry = (java.util.zip.ZipEntry) entries.nextElement();
                // Backslashes become slashes, so an entry named a\b.txt lands in subdirectory a
                // instead of becoming one file with a backslash in its name.
                String entryName = zipEntry.getName().replace("\\", "/");

                // 计算目标文件路径
                java.io.File targetFile = new java.io.File(targetPath, entryName);

                // 安全性检查：防止目录遍历攻击
                if (targetFile.getCanonicalPath().startsWith(
                        targetPath.getCanonicalPath() + java.io.File.separator)) {

                    // 添加到文件列表
                    fileList.add(targetFile);

                    if (zipEntry.isDirectory()) {
                        // 处理目录：如果目录已存在则跳过，否则创建目录
                        if (!targetFile.exists() || !targetFile.isDirectory()) {
                            // mkdirs also creates missing parents; a path that already exists as a
                            // regular file makes it fail and stops extraction.
                            if (!targetFile.mkdirs()) {
                                // 目录创建失败，停止解压
                                return fileList;
                            }
                        }
                    } else {
                        // 处理文件：确保父目录存在
                        java.io.File parentDir = targetFile.getParentFile();
                        if (parentDir != null &&
                                (!parentDir.exists() || !parentDir.isDirectory())) {
                            if (!parentDir.mkdirs()) {
                                // 父目录创建失败，停止解压
                                return fileList;
                            }
                        }

                        // 提取文件内容
                        extractFile(zipFileObj, zipEntry, targetFile);
                    }
                }
            }
            return fileList;
        } catch (java.io.IOException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * 提取单个文件
     *
     * @param zipFile ZIP文件对象
     * @param zipEntry ZIP文件条目
     * @param targetFile 目标文件
     * @throws java.io.IOException 当文件操作失败时抛出
     */
    private static void extractFile(java.util.zip.ZipFile zipFile, java.util.zip.ZipEntry zipEntry,
                                    java.io.File targetFile) throws java.io.IOException {
        // FileOutputStream truncates any existing file at the path, so extracting again overwrites
        // earlier content.
        try (java.io.InputStream inputStream = new java.io.BufferedInputStream(zipFile.getInputStream(zipEntry));
             java.io.OutputStream outputStream = new java.io.BufferedOutputStream(
                     new java.io.FileOutputStream(targetFile))) {

            // 使用8KB缓冲区进行高效的文件拷贝
            byte[] buffer = new byte[8192];
            int bytesRead;

            // read returns -1 at the end of the entry; only bytesRead bytes are written per pass
            // because the last chunk is usually shorter than 8192.
            while ((bytesRead = inputStream.read(buffer)) != -1) {
                outputStream.write(buffer, 0, bytesRead);
            }
        }
    }

    // 不声明受检异常地将原异常继续抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original exception is thrown unchanged;
        // the RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
