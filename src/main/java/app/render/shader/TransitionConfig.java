/*
 * Holds one transition setup: a template ShaderConfig owned by this object, a sorted list of start
 * positions, and a time shift defaulting to -100. The constructors create empty state and then
 * fill only the template or only the positions, marking a missing template with type -1.
 */
package app.render.shader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TransitionConfig {
    public TransitionShaders.ShaderConfig  template;
    public ArrayList<Long> positions;
    public long timeShift;

    public static final String KEY_CONFIG_DATA = "config_data";
    public static final String KEY_POS_LIST = "pos_list";
    public static final String KEY_REVERSE_SHIFT = "reverse_shift";

    public List<Long> getPositions(){
        return  positions;
    }

    public long getTimeShift(){
        return  timeShift;
    }

    public void setTemplate(TransitionShaders.ShaderConfig temp) {
        if(null != temp){
            // Copies fields into the owned template instead of replacing it, so template stays the
            // same instance; shaderSources and commonFloats still end up shared with temp.
            template.type = temp.type;
            template.name = temp.name;
            template.label = temp.label;
            template.shaderSources.clear();
            template.shaderSources = temp.shaderSources;
            template.duration = temp.duration;
            template.commonFloats = temp.commonFloats;      // 引用
            template.requiresCommonParam = temp.requiresCommonParam;
        }else{
            // type -1 marks the absence of a template; the other fields keep their previous
            // values.
            template.type = -1;
        }
    }

    public void setPositions(List<Long> pos) {
        if(null != pos && pos.size() > 0 ){
            // Appends rather than replaces: calling with [3000] and then [1000] leaves [1000,
            // 3000] after the sort. Null or empty input clears the list instead.
            positions.addAll(pos);
            Collections.sort(positions);
        }else{
            positions.clear();
        }
    }

    public void setTimeShift(long shift){
        timeShift = shift;
    }

    public TransitionConfig() {
        template = new TransitionShaders.ShaderConfig();
        positions = new ArrayList<>();
        timeShift = -100L;

        setTemplate(null);
        setPositions(null);
    }

    public TransitionConfig(ArrayList<Long> pos) {
        template = new TransitionShaders.ShaderConfig();
        positions = new ArrayList<>();
        timeShift = -100L;

        setPositions(pos);
        setTemplate(null);
    }

    public TransitionConfig(TransitionShaders.ShaderConfig config) {
        template = new TransitionShaders.ShaderConfig();
        positions = new ArrayList<>();
        timeShift = -100L;

        setTemplate(config);
        setPositions(null);
    }
}
