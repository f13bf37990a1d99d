/*
 * Callback for the IP stack report request; it keeps the reporter it was created for and ignores
 * every response.
 */
package shark;

// 上报结果的响应，不需要业务处理，空壳子实现
public final class IpStackReportCallback implements ReportCallback
{
    public IpStackReportCallback(IpStackReporter ipstackreporter)
    {
        reporter = ipstackreporter;
    }

    @Override
    public final void onResponse(int rc, int userDataInt, int userDataById, BaseMessage msg)
    {
        // 仅仅是参数需要，什么都不做
    }

    public final IpStackReporter reporter;
}
