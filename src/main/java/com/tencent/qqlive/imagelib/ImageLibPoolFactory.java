/*
 * Builds Fresco PoolFactory objects whose bitmap pool has a single bucket size, taken either from
 * the constants below or from the caller. Each factory gets a stats tracker that ignores cap
 * events and builds size text only in debug builds. A factory passed to
 * ImageLibConfig.setPoolFactory before initialization reaches the pipeline builder.
 */
package com.tencent.qqlive.imagelib;

import android.util.SparseIntArray;

import com.facebook.imagepipeline.memory.BasePool;
import com.facebook.imagepipeline.memory.PoolConfig;
import com.facebook.imagepipeline.memory.PoolFactory;
import com.facebook.imagepipeline.memory.PoolParams;
import com.facebook.imagepipeline.memory.PoolStatsTracker;

public class ImageLibPoolFactory {

    public static final String TAG = "ImageLibPoolFactory";
    // 用于VB图片加载的内存缓冲池配置
    public static final int DEFAULT_IO_BUFFER_SIZE = 16 * 1024;
    /**
     * 16 KiB per buffer times 128 buffers is 2,097,152 bytes, exactly the 2 MiB caps below.
     */
    public static final int DEFAULT_BUCKET_SIZE = 128;
    public static final int MAX_SIZE_SOFT_CAP = 2 * 1024 * 1024;
    public static final int MAX_SIZE_HARD_CAP = 2 * 1024 * 1024;


    /**
     * VB图片加载内存缓存池的配置
     * @param IOBufferSize 缓存单元的大小
     * @param maxPoolNum 该大小缓存单元的数量
     * @param maxReserveSize 传给PoolParams的第一个容量上限
     * @param softCapNum 传给PoolParams的第二个容量上限
     * @return PoolFactory
     */
    public static PoolFactory get(int IOBufferSize, int maxPoolNum, int maxReserveSize, int softCapNum) {
        // One entry only, so only buffers of exactly IOBufferSize bytes get a bucket; maxPoolNum
        // limits how many free buffers of that size are kept.
        SparseIntArray roundedBucketSizes = new SparseIntArray();
        roundedBucketSizes.put(IOBufferSize, maxPoolNum);

        PoolParams hPoolParam = new PoolParams(maxReserveSize, softCapNum, roundedBucketSizes);

        return new PoolFactory(PoolConfig.newBuilder()
                .setBitmapPoolParams(hPoolParam)
                .setBitmapPoolStatsTracker(getDefaultPoolStatsTracker())
                .build());
    }

    /**
     * 获取图片加载库里面VB图片加载内存缓冲池的配置数据
     * @return PoolFactory
     */
    public static PoolFactory get() {
        SparseIntArray roundedBucketSizes = new SparseIntArray();
        // PoolParams takes the hard cap first, then the soft cap; both are 2 MiB here, so the two
        // caps coincide.
        roundedBucketSizes.put(DEFAULT_IO_BUFFER_SIZE, DEFAULT_BUCKET_SIZE);

        // buckets to counts 待复用的指定大小的数量 eg：{1024:12}或{6*1024:43}

        PoolParams hPoolParam = new PoolParams(MAX_SIZE_HARD_CAP, // 内存池总大小 2M
                                               MAX_SIZE_SOFT_CAP,
                                               roundedBucketSizes
        );

        return new PoolFactory(PoolConfig.newBuilder()
                .setBitmapPoolParams(hPoolParam)
                .setBitmapPoolStatsTracker(getDefaultPoolStatsTracker())
                .build());
    }

    public static PoolStatsTracker getDefaultPoolStatsTracker() {
        // Each call returns a new tracker instance.
        return new PoolStatsTracker() {
            @Override
            public void onHardCapReached() {

            }

            @Override
            public void onSoftCapReached() {

            }

            @Override
            public void onValueRelease(int valueSize) {
                // isDebuggable stays false until ImageLibConfig has a context, so pool events
                // before initialization build no text.
                if (ImageLibConfig.isDebuggable()) {
                    String message = "method onValueRelease >>> " + "sizeInBytes = " + valueSize;
                }
            }

            @Override
            public void onValueReuse(int valueSize) {
                if (ImageLibConfig.isDebuggable()) {
                    String message = "method onValueReuse >>> " + "bucketedSize = " + valueSize;
                }
            }

            @Override
            public void setBasePool(BasePool basePool) {
                if (ImageLibConfig.isDebuggable()) {
                    String message = "method setBasePool >>> " + "basePool = " + basePool.toString();
                }
            }

            @Override
            public void onAlloc(int size) {
                if (ImageLibConfig.isDebuggable()) {
                    String message = "method onAlloc >>> " + "size = " + size;
                }
            }

            @Override
            public void onFree(int size) {
                if (ImageLibConfig.isDebuggable()) {
                    String message = "method onFree >>> " + "sizeInBytes = " + size;
                }
            }
        };
    }
}
