/*
 * Receives a dismiss event and clicks on a search hot word, along with its view and source.
 */
package app.dlna;

import android.view.View;

import com.tencent.videolite.android.datamodel.cctvjce.SearchHotWord;

public interface SearchHotWordListener {
    
    void onDismiss();
    
    void onHotWordClick(View view, SearchHotWord hotWord, String source);
}
