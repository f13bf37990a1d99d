// Stand-in for the CMCC one-key login SDK's log record of one login attempt.
package com.cmic.gen.sdk.bean;

public class UmcLogBean {
}
