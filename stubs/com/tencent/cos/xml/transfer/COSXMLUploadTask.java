// Stand-in for the COS SDK's upload task: copies the file part by part into the local bucket folder, reporting progress and the object key.
package com.tencent.cos.xml.transfer;

import android.net.Uri;

import com.tencent.cos.xml.CosXmlService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.model.CosXmlRequest;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class COSXMLUploadTask extends COSXMLTask {

    public static class COSXMLUploadTaskResult extends CosXmlResult {
        public String bucket;
        public String key;
    }

    private final CosXmlService service;
    private final TransferConfig config;
    private final CosXmlRequest request;
    private final String srcPath;

    COSXMLUploadTask(CosXmlService service, TransferConfig config, String bucket, String cosPath, String srcPath) {
        this.service = service;
        this.config = config;
        this.request = new CosXmlRequest(bucket, cosPath);
        this.srcPath = srcPath;
    }

    void start() {
        Thread thread = new Thread(this::run, "cos-upload");
        thread.setDaemon(true);
        thread.start();
    }

    private void run() {
        updateState(TransferState.IN_PROGRESS);
        try {
            // Credentials are fetched but sign nothing, unlike in the COS SDK.
            service.getCredentialProvider().getCredentials();
            File src = new File(srcPath);
            if (!src.isFile()) {
                throw new IOException("no such file: " + srcPath);
            }
            String key = request.cosPath == null ? src.getName() : request.cosPath.replaceFirst("^/+", "");
            File dest = new File(service.getBucketDir(request.bucket), key);
            File parent = dest.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("cannot make " + parent);
            }
            long total = src.length();
            // Parts only space out progress calls; the copy is one stream, unlike the COS SDK's
            // multipart upload from divisionForUpload bytes on.
            long part = total >= config.divisionForUpload ? Math.max(1, config.sliceSizeForUpload) : Math.max(1, total);
            byte[] buffer = new byte[8192];
            long done = 0;
            try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
                long partDone = 0;
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    partDone += n;
                    if (partDone >= part) {
                        partDone = 0;
                        updateProgress(done, total);
                    }
                }
            }
            updateProgress(done, total);
            COSXMLUploadTaskResult result = new COSXMLUploadTaskResult();
            result.bucket = request.bucket;
            result.key = key;
            // A file: URI of the local copy, not the object's https address the COS SDK gives.
            result.accessUrl = Uri.fromFile(dest).toString();
            succeed(request, result);
        } catch (QCloudClientException | IOException | RuntimeException e) {
            fail(request, new CosXmlClientException(e.getMessage(), e));
        }
    }
}
