package refresh.ui.api;

import java.util.List;

import app.pagelist.state.DataParser;

/**
 * Every callback is an empty default, so subclasses override only the refresh and load-more events
 * they need. Events they do not override are dropped without notice.
 */
public abstract class LoadCallbackAdapter {

        /**
         * 触发下拉刷新
         */
        public void onRefreshMoreLoading() {}

        /***
         * 上拉加载失败
         */
        public void loadMoreFail() {}

        /**
         * 上拉加载数据
         * @param processedDataList
         */
        public void loadMoreSuccess(List processedDataList) {}

        /**
         * 上拉加载数据 附带成功失败的itemList
         * @param successItems 成功的item列表
         * @param failedItems 失败的item列表
         */
        public void loadMoreSuccess(int httpStatusCode, List successItems, List failedItems) {}

        /**
         * 下拉刷新失败
         */
        public void refreshMoreFail() {}

        /**
         * 下拉刷新失败
         */
        public void refreshMoreFail(int httpStatusCode, DataParser.ParseResult result) {}

        /**
         * 下拉刷新成功 item列表
         * @param successItems 成功的item列表
         */
        public void refreshMoreSuccess(List successItems) {}

        /**
         * 下拉刷新成功 item列表
         * @param successItems 成功的item列表
         */
        public void refreshMoreSuccess(int httpStatusCode,List successItems) {}


}
