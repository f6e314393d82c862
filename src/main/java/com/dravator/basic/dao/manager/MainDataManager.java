/*
 * Loads a channel's child list, choosing between a locally cached copy and a network request by
 * comparing version numbers, and separately downloads files into a directory. loadChannelList
 * first copies version, JSON path and code from the matching entry of channelList into the params.
 * It then compares them with localChannelList, the saved index of cached channels: a cached
 * version at least as new as a non-zero requested one is served through mLocalDataManager, and any
 * other case goes to syncChannelList. syncChannelList fetches through requestChannelList,
 * refreshes the cache and index, and writes the whole index back with saveChannels. downloadFile
 * is static and uses none of this state.
 */
package com.dravator.basic.dao.manager;

import app.util.CommonUtils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelJson;
import com.dravator.basic.dao.model.response.main.DownloadResponse;
import com.dravator.basic.dao.services.MainService;
import com.dravator.basic.dao.services.RetrofitCallManager;
import com.dravator.basic.dao.utils.ChannelUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainDataManager extends BaseDataManager<MainService> {

    /**
     * Index of channels whose lists are cached locally, loaded once in the constructor. It is
     * never null (an empty list when nothing was saved) and is changed in place by
     * syncChannelList.
     */
    public final List localChannelList;
    /**
     * Optional ChannelJson entries giving the latest known version, JSON path and code per
     * channel. When null, loadChannelList skips the params enrichment step; nothing in this class
     * assigns it.
     */
    public List channelList;
    public final LocalDataManager mLocalDataManager;

    public MainDataManager(Context context, LocalDataManager localDataManager) {
        super(context, MainService.class);

        this.mLocalDataManager = localDataManager;
        // A null from storage becomes an empty list, so later size() calls and loops need no null
        // checks.
        List channels = mLocalDataManager.getChannels();
        if (channels == null) {
            channels = new ArrayList();
        }
        this.localChannelList = channels;
    }

    /**
     * Returns one channel's list, using the cache only when it is known to be current. With params
     * version 5 and an index entry of version 5 the cached list is returned. Params version 0, or
     * an index entry of version 4, forces syncChannelList. An empty index, no matching entry or a
     * missing cache file also fall back to syncChannelList.
     */
    public final ChannelListResult loadChannelList(ChannelListParams params) {

        ChannelListResult channelListResult = null;

        if (channelList != null) {
            // A match by code, or by pid against the channel id, copies version, JSON path and
            // code and stops the scan. Otherwise a dash-separated longCode such as "a-b" sets only
            // the version when one of its parts equals this channel's code. The outer scan goes
            // on, so a later entry can overwrite that version.
            for (Object o : channelList) {
                ChannelJson channelJson = (ChannelJson) o;
                if (TextUtils.equals(channelJson.getCode(), params.getCode()) ||
                        TextUtils.equals(channelJson.getId(), params.getPid())) {
                    params.setVersion(channelJson.getVersion());
                    params.setJsonPath(channelJson.getJsonPath());
                    params.setCode(channelJson.getCode());
                    break;
                } else if (!TextUtils.isEmpty(params.getLongCode())) {
                    String[] codes = TextUtils.split(params.getLongCode(), "-");
                    if (codes != null) {
                        for (String code : codes) {
                            if (TextUtils.equals(code, channelJson.getCode())) {
                                params.setVersion(channelJson.getVersion());
                                break;
                            }
                        }
                    }
                }
            }
        }
        // With nothing indexed there is no version to compare, so go straight to the network.
        if (localChannelList.size() == 0) {
            return syncChannelList(params);
        }
        for (Object o : localChannelList) {
            ChannelJson channelJson = (ChannelJson) o;
            // The null checks stop a null code or id from matching a null params value, since
            // TextUtils.equals treats two nulls as equal.
            if ((channelJson.getCode() != null && TextUtils.equals(channelJson.getCode(), params.getCode())) ||
                    (channelJson.getId() != null && TextUtils.equals(channelJson.getId(), params.getPid()))) {

                // A params version of 0 means unknown and always forces a sync.
                if (channelJson.getVersion() >= params.getVersion() && params.getVersion() != 0) {

                    channelListResult = mLocalDataManager.getCachedChannelList(params);

                    if (channelListResult == null) {
                        channelListResult = syncChannelList(params);
                    }
                    return channelListResult;
                }
                return syncChannelList(params);
            }
        }
        return syncChannelList(params);
    }

    /**
     * Fetches the remote list and decides between it and the cached copy. The cache wins when its
     * version is non-zero and not older than the remote one. Cached 7 against remote 7 returns the
     * cache; cached 6 against remote 7 does not. The remote result is returned whether or not it
     * succeeded.
     */
    public final ChannelListResult syncChannelList(ChannelListParams params) {
        ChannelListResult remoteData = requestChannelList(params);
        ChannelListResult cachedData = mLocalDataManager.getCachedChannelList(params);
        if (cachedData != null
                && cachedData.getVersion() != 0
                && cachedData.getVersion() >= remoteData.getVersion()) {
            return cachedData;
        }
        List localChannelList = this.localChannelList;
        // With a cache present and local sorting requested, ChannelUtil merges the remote list
        // with local ordering. In this branch only the index is updated; the merged list is not
        // stored through saveChannelList.
        if (cachedData != null && params.isUseLocalSort()) {
            ChannelListResult channelListResult = ChannelUtil.mergeLocalChannels(context, params, remoteData);

            // The index entry records id, alias, the params' JSON path and the new version, so the
            // next loadChannelList can compare versions without reading the cached list.
            ChannelJson channelJson = new ChannelJson(channelListResult.getId(),
                    channelListResult.getAlias(),
                    params.getJsonPath(),
                    channelListResult.getVersion());
            // If an equal entry (by ChannelJson.equals) is present, it is removed and the new
            // object appended. The list then keeps one copy, and it carries the latest version.
            if (!localChannelList.contains(channelJson)) {
                localChannelList.add(channelJson);
            } else {
                localChannelList.remove(channelJson);
                localChannelList.add(channelJson);
            }

            mLocalDataManager.saveChannels(localChannelList);
            return channelListResult;
        }

        // Only a successful response is cached and indexed, so a failed fetch leaves the earlier
        // cache and index as they were.
        if (remoteData._success) {
            mLocalDataManager.saveChannelList(params, remoteData);

            ChannelJson channelJson;

            channelJson = new ChannelJson(remoteData.getId(),
                    remoteData.getAlias(),
                    params.getJsonPath(),
                    remoteData.getVersion());

            if (!localChannelList.contains(channelJson)) {
                this.localChannelList.add(channelJson);
            } else {
                this.localChannelList.remove(channelJson);
                this.localChannelList.add(channelJson);
            }
            mLocalDataManager.saveChannels(localChannelList);
        }
        return remoteData;
    }

    /**
     * Tries sources in order. First comes the params' JSON path, or, when that is empty, a fixed
     * channel-JSON base URL followed by the code and a ".channeljson" suffix. A 200 result from
     * that is marked OK and returned. Otherwise it falls back by pid or, with no pid, by code,
     * each using either the query map or the JSON path.
     */
    public final ChannelListResult requestChannelList(ChannelListParams params) {

        String jsonPath = params.getJsonPath();
        if (TextUtils.isEmpty(jsonPath) && !TextUtils.isEmpty(params.getCode())) {
            jsonPath = CommonUtils.INSTANCE.concatStrings("https://www.pzhxinwen.cn/json/channel/", params.getCode(), ".channeljson").toString();
        }
        if (!TextUtils.isEmpty(jsonPath)) {
            ChannelListResult listResult = RetrofitCallManager.fetchMResponse(ChannelListResult.class,
                    service.requestChannelListById(jsonPath));
            // A null result or any non-200 code falls through to the pid or code requests below.
            if (listResult != null && listResult._responseCode == 200) {
                listResult.statusOK();
                return listResult;
            }
        }
        if (!TextUtils.isEmpty(params.getPid())) {
            // The map-based request by pid is returned as parsed, with no statusOK call.
            if (TextUtils.isEmpty(params.getJsonPath())) {
                return RetrofitCallManager.fetchMResponse(ChannelListResult.class,
                        service.requestChannelListById(params.getMapNotNull()));
            } else {
                ChannelListResult channelListResult = RetrofitCallManager.fetchMResponse(ChannelListResult.class,
                        service.requestChannelListById(params.getJsonPath()));

                // A JSON-path response is marked OK only when it carries a channel id.
                if (!TextUtils.isEmpty(channelListResult.getId())) {
                    channelListResult.statusOK();
                }
                return channelListResult;
            }
        } else {
            if (TextUtils.isEmpty(params.getJsonPath())) {
                ChannelListResult channelListResult = RetrofitCallManager.fetchMResponse(ChannelListResult.class,
                        service.requestChannelListByCode(params.getMapNotNull()));
                // The by-code map response holds its entries under children. They are moved into
                // the list field and children is cleared, so the result exposes them only through
                // the list.
                if (channelListResult.getChildren() != null) {
                    channelListResult.setList(channelListResult.getChildren());
                    channelListResult.setChildren(null);
                }
                return channelListResult;
            } else {
                ChannelListResult channelListResult = RetrofitCallManager.fetchMResponse(ChannelListResult.class,
                        service.requestChannelListByCode(params.getJsonPath()));

                if (!TextUtils.isEmpty(channelListResult.getId())) {
                    channelListResult.statusOK();
                }
                return channelListResult;
            }
        }
    }

    /**
     * Downloads fileUrl into the filePath directory unless a file of the same name already exists
     * there. It returns a DownloadResponse that is OK when the file is present afterwards and
     * carries no path either way. The connection blocks, and Android rejects network calls on the
     * main thread, so this must run on a worker thread.
     */
    public static DownloadResponse downloadFile(String filePath, String fileUrl) {
        String url = fileUrl;
        String storagePath = filePath;

        // 从文件 URL 参数中获取文件名
        File file = null;
        String fileName = null;
        try {
            URL newurl = new URL(url);
            String path = newurl.getPath();
            if (path != null && !path.isEmpty()) {
                // For a path such as "/files/a%20b.pdf", the last segment "a%20b.pdf" is decoded
                // to "a b.pdf". A URL with an empty path leaves the name null, and the download
                // then fails.
                fileName = path.substring(path.lastIndexOf('/') + 1);

                // An empty segment, as for a path ending in '/', gets a name built from the
                // current epoch milliseconds.
                if (!fileName.isEmpty() && !TextUtils.equals(fileName, "/")) {
                    try {
                        // A malformed escape such as "%zz" throws IllegalArgumentException. The
                        // outer catch turns it into a null name and a failed download.
                        fileName = URLDecoder.decode(fileName, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.getMessage();
                    }
                } else {
                    fileName = "default_file_" + new Date().getTime();
                }
            }
        } catch (Exception e) {
            e.getMessage();
            fileName = null;
        }


        Handler mainHandler = new Handler(Looper.getMainLooper());
        // 指定文件存储目录
        try {
            File storageDir = new File(storagePath);

            // 如果目录不存在，创建目录
            if (!storageDir.exists()) {
                // The directory is created before the name checks, so it can exist even when the
                // download then fails.
                storageDir.mkdirs();
            }


            if (fileName == null) {
                throw new IOException("Invalid file url: " + url);
            }
            // 指定文件存储完整路径
            File targetFile = new File(storageDir, fileName);
            // A decoded name such as "..%2Fx", which becomes "../x", would resolve outside
            // storageDir; such names fail the download.
            if (!isWithinDirectory(storageDir, targetFile)) {
                throw new IOException("Invalid file name: " + fileName);
            }

            // An existing file is taken as already downloaded and reused without checking its size
            // or content.
            if (!targetFile.exists()) {
                // 创建URL对象
                URL fileURL = new URL(url);

                // 建立HttpURLConnection连接
                HttpURLConnection connection = (HttpURLConnection) fileURL.openConnection();
                connection.setRequestMethod("GET");
                // Only the connect timeout is set; reads use the connection's default.
                connection.setConnectTimeout(15000);
                connection.connect();

                // 检查连接状态
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {

                    // 获取输入流
                    // 创建输出流
                    try (InputStream inputStream = connection.getInputStream();
                         FileOutputStream outputStream = new FileOutputStream(targetFile)) {

                        // 定义缓冲区
                        byte[] buffer = new byte[1024];
                        int bytesRead;

                        // 读取数据
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    } catch (IOException e) {
                        // The partly written file is deleted so that a later call, which skips
                        // existing files, downloads again instead of reusing a truncated file.
                        targetFile.delete();
                        throw e;
                    } finally {
                        // 断开连接
                        connection.disconnect();
                    }
                    file = targetFile;
                } else {
                    // Any non-200 status leaves file null, so the failure result is returned.
                    connection.getResponseCode();
                    connection.disconnect();
                }
            } else {
                file = targetFile;
            }
        } catch (IOException e) {
            // 下载出错时 file 保持为 null，返回失败结果
        }

        if (file != null) {
            DownloadResponse remoteData = new DownloadResponse();
            remoteData.statusOK();
            return remoteData;
        } else {
            DownloadResponse remoteData = new DownloadResponse();
            remoteData._success = false;
            // Every failure, whether from a bad URL, a bad name, a non-200 status or an I/O error,
            // gets code -500 and the same fixed message.
            remoteData._responseCode = -500;
            remoteData._response = "下载失败";
            return remoteData;
        }

    }

    /**
     * Compares canonical paths, which resolve "." and "..", and appends a separator to the
     * directory. The separator stops a sibling such as /data/dir2/f from passing as inside
     * /data/dir.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        if (!dirPath.endsWith(File.separator)) {
            dirPath = dirPath + File.separator;
        }
        return filePath.startsWith(dirPath);
    }

}
