// Stand-in for the player SDK's obfuscated DNS message class h_2 (dnsjava fork inside the player SDK, not served): a query
// names a host; the answer to it carries the addresses found for that host.
package com.tencent.qqlive.tvkplayer.thirdparties.dnsjava;

import java.net.InetAddress;
import java.util.Collections;
import java.util.List;

public class h_2 {
    private final String name;
    private final List<InetAddress> answers;

    public h_2(String name) {
        this(name, Collections.<InetAddress>emptyList());
    }

    public h_2(String name, List<InetAddress> answers) {
        this.name = name;
        this.answers = Collections.unmodifiableList(answers);
    }

    public String getName() { return name; }

    public List<InetAddress> getAnswers() { return answers; }
}
