package n.z.h0.a.v2.report;

import java.util.HashMap;

/** 获取上报参数接口 */
public interface ReportParamsProvider {

  /** 获取对应页面标识 */
  String getPageId();

  /** 生成上报额外参数时的回调 */
  void onReportGenerateExtraParams();

  /** 生成埋点需要的参数 */
  HashMap<String, String> generateExtraParams();

  /** 获取上报数据的额外参数集合 */
  HashMap<String, String> getExtraParams();
}
