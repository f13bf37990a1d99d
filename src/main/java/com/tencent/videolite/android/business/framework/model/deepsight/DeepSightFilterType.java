package com.tencent.videolite.android.business.framework.model.deepsight;

/**
 * Content filter of the deep sight (reading) feed.
 */
public enum DeepSightFilterType {
    ALL("全部", "all"),
    IMAGE_AND_TEXT("图文", "image_text"),
    VIDEO("视频", "video");

    public static final Companion Companion = new Companion();

    private final String filterText;
    private final String reportType;

    DeepSightFilterType(String filterText, String reportType) {
        this.filterText = filterText;
        this.reportType = reportType;
    }

    /**
     * The type value the click report of the filter dialog sends.
     */
    public static String getReportType(DeepSightFilterType type) {
        return type.reportType;
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * The label shown for the filter.
         */
        public String getFilterText(DeepSightFilterType type) {
            return type.filterText;
        }
    }
}
