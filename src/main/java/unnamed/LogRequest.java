/*
 * Immutable value holding one batch of log events with its wall-clock and uptime timestamps,
 * client info, optional source id or name, and optional QoS tier. Equality compares these fields
 * one by one, the hash is built from the same fields, and toString lists them all.
 */
package unnamed;

import java.util.ArrayList;

public final class LogRequest extends LogRequestBase {
  public final long requestTimeMs;
  public final long requestUptimeMs;
  public final ClientInfo clientInfo;
  public final Integer logSource;
  public final String logSourceName;
  public final ArrayList logEvents;
  public final QosTier qosTier;

  public LogRequest(
      long requestTimeMs,
      long requestUptimeMs,
      ClientInfo clientInfo,
      Integer logSource,
      String logSourceName,
      ArrayList logEvents,
      QosTier qosTier) {
    this.requestTimeMs = requestTimeMs;
    this.requestUptimeMs = requestUptimeMs;
    this.clientInfo = clientInfo;
    this.logSource = logSource;
    this.logSourceName = logSourceName;
    this.logEvents = logEvents;
    this.qosTier = qosTier;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    // Any LogRequestBase is cast to LogRequest. logSource, logSourceName and qosTier may be null
    // on both sides, while clientInfo and logEvents are dereferenced directly and must not be
    // null.
    if (obj instanceof LogRequestBase) {
      LogRequestBase logRequestBase = (LogRequestBase) obj;
      if (this.requestTimeMs == ((LogRequest) logRequestBase).requestTimeMs) {
        LogRequest logRequest = (LogRequest) logRequestBase;
        return this.requestUptimeMs == logRequest.requestUptimeMs
            && this.clientInfo.equals(logRequest.clientInfo)
            && ((logSource == null)
                ? (logRequest.logSource == null)
                : logSource.equals(logRequest.logSource))
            && ((logSourceName == null)
                ? (logRequest.logSourceName == null)
                : logSourceName.equals(logRequest.logSourceName))
            && this.logEvents.equals(logRequest.logEvents)
            && ((qosTier == null)
                ? (logRequest.qosTier == null)
                : qosTier.equals(logRequest.qosTier));
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Fields combine in declaration order: each step XORs the running value with a field hash,
    // then multiplies by 1000003. Each long is folded by XORing its high and low 32 bits; for
    // example, requestTimeMs 2^32+5 gives 1 XOR 5 = 4. Null optional fields contribute 0, which
    // keeps the hash consistent with equals.
    long requestTimeMs = this.requestTimeMs;
    int requestTimeMsLow = (int) requestTimeMs;
    int requestTimeMsHigh = (int) (requestTimeMs >>> 32);
    long requestUptimeMs = this.requestUptimeMs;
    return (((((((((((requestTimeMsLow ^ requestTimeMsHigh)
                                        ^ 1000003)
                                    * 1000003)
                                ^ ((int) (requestUptimeMs >>> 32) ^ (int) requestUptimeMs))
                            * 1000003)
                        ^ this.clientInfo.hashCode())
                    * 1000003)
                ^ (logSource == null ? 0 : logSource.hashCode()))
            * 1000003)
        ^ (logSourceName == null ? 0 : logSourceName.hashCode()))
        * 1000003
        ^ this.logEvents.hashCode())
        * 1000003
        ^ (qosTier == null ? 0 : qosTier.hashCode());
  }

  @Override
  public final String toString() {
    // Lists every field in declaration order, and the nested values use their own toString.
    return "LogRequest{requestTimeMs="
        + this.requestTimeMs
        + ", requestUptimeMs="
        + this.requestUptimeMs
        + ", clientInfo="
        + this.clientInfo
        + ", logSource="
        + this.logSource
        + ", logSourceName="
        + this.logSourceName
        + ", logEvents="
        + this.logEvents
        + ", qosTier="
        + this.qosTier
        + "}";
  }
}
