/*
 * Parses textual IPv4 and IPv6 addresses into network-order byte arrays and classifies the
 * results. parseIpv4Address accepts one to four dot-separated parts. parseIpv6Address handles hex
 * groups, a single "::", a trailing dotted IPv4 part and a "%" zone that it ignores. Both return
 * null instead of throwing on bad text. The is... checks either test whether parsing succeeds or
 * inspect particular bytes, and parseIpv6Address calls parseIpv4Address and extractEmbeddedIpv4 on
 * its way out. Each method first defers to a PatchRedirectCenter redirector when one is returned.
 */
package app.net.util;

import com.tencent.mobileqq.qfix.redirect.IPatchRedirector;
import com.tencent.mobileqq.qfix.redirect.PatchRedirectCenter;

public class IpAddressUtils {

    /**
     * Byte counts of the two address forms; the parsers size and bound-check their arrays with
     * them.
     */
    public static final int IPV4_LENGTH = 4;
    public static final int IPV6_LENGTH = 16;

    public static final int AF_INET = 2;

    public static byte[] extractEmbeddedIpv4(byte[] ipv6Address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 7);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 7, ipv6Address);
        }
        if (isIpv4Mapped(ipv6Address)) {
            byte[] ipv4Address = new byte[IPV4_LENGTH];
            System.arraycopy(ipv6Address, 12, ipv4Address, 0, IPV4_LENGTH);
            return ipv4Address;
        } else {
            return null;
        }
    }

    /**
     * True whenever parseIpv4Address yields bytes, so loose forms such as "10.1" or a single
     * 32-bit number also pass.
     */
    public static boolean isIpv4Address(String address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 5);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 5, address);
        } else {
            return parseIpv4Address(address) != null;
        }
    }

    /**
     * Arrays shorter than 16 bytes, such as a 4-byte IPv4 result, are never treated as mapped.
     * Longer arrays are judged on their first 12 bytes only.
     */
    public static boolean isIpv4Mapped(byte[] address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 8);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 8, address);
        } else if (address.length < 16) {
            return false;
        } else {
            // Java bytes are signed, so -1 here is 0xff. The test is for ten zero bytes followed
            // by ff ff, the ::ffff:a.b.c.d layout.
            return address[0] == 0
                    && address[1] == 0
                    && address[2] == 0
                    && address[3] == 0
                    && address[4] == 0
                    && address[5] == 0
                    && address[6] == 0
                    && address[7] == 0
                    && address[8] == 0
                    && address[9] == 0
                    && address[10] == -1
                    && address[11] == -1;
        }
    }

    public static boolean isIpv6Address(String address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 6);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 6, address);
        } else {
            return parseIpv6Address(address) != null;
        }
    }

    public static boolean isIetfProtocolAddress(byte[] address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 9);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 9, address);
        } else if (address == null) {
            return false;
        } else {
            byte b0 = address[0];
            byte b1 = address[1];
            byte b2 = address[2];
            byte b3 = address[3];
            return (b0 == -64) && (b1 == 0) && (b2 == 0) && (b3 >= 0 && b3 <= 7);
        }
    }

    /**
     * Accepts any text that parseIpv4Address accepts, except the eight addresses matched by
     * isIetfProtocolAddress. The text is parsed twice along the way.
     */
    public static boolean isUsableIpv4Address(String address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 4);
        if (redirector != null) {
            return (Boolean) redirector.redirect((short) 4, address);
        } else {
            return isIpv4Address(address)
                    && !isIetfProtocolAddress(parseIpv4Address(address));
        }
    }

    public static byte[] parseIpv4Address(String address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 2);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 2, address);
        }

        // A null string throws here through length(); an empty one is rejected before splitting.
        if (address.length() == 0) {
            return null;
        }

        byte[] addressNew = new byte[IPV4_LENGTH];
        // The -1 limit keeps trailing empty parts. So "1.2.3." gives four parts with the last one
        // empty, which fails in parseInt instead of passing as a three-part address.
        String[] fragments = address.split("\\.", -1);
        try {
            switch (fragments.length) {
                case 1:
                    // A single number holds the whole 32-bit address
                    long val4 = Long.parseLong(fragments[0]);
                    // Example: "3232235777" is 0xc0a80101 and becomes {192, 168, 1, 1}. A leading
                    // minus sign parses but fails this range test.
                    if ((val4 < 0) || (val4 > 0xffffffffL)) {
                        return null;
                    } else {
                        addressNew[0] = (byte) ((val4 >> 24) & 0xffL); // It is also byte[0] of IP address in big-endian
                        addressNew[1] = (byte) ((val4 >> 16) & 0xffL); // It is also byte[1] of IP address in big-endian
                        addressNew[2] = (byte) ((val4 >> 8) & 0xffL);  // It is also byte[2] of IP address in big-endian
                        addressNew[3] = (byte) ((val4) & 0xffL);       // It is also byte[3] of IP address in big-endian
                    }
                    break;
                case 2:
                    // First byte, then the remaining 24 bits
                    val4 = Integer.parseInt(fragments[0]);
                    if ((val4 < 0) || (val4 > 0xffL)) {
                        return null;
                    } else {
                        addressNew[0] = (byte) ((val4) & 0xffL);       // It is also byte[0] of IP address in big-endian
                    }

                    // The second part fills the low three bytes, so "10.1" becomes {10, 0, 0, 1}.
                    // Parts beyond the int range throw inside parseInt and are caught below.
                    val4 = Integer.parseInt(fragments[1]);
                    if ((val4 < 0) || (val4 > 0x00ffffffL)) {
                        return null;
                    } else {
                        addressNew[1] = (byte) ((val4 >> 16) & 0xffL); // It is also byte[1] of IP address in big-endian
                        addressNew[2] = (byte) ((val4 >> 8) & 0xffL);  // It is also byte[2] of IP address in big-endian
                        addressNew[3] = (byte) ((val4) & 0xffL);       // It is also byte[3] of IP address in big-endian
                    }
                    break;
                case 3:
                    // Two single bytes, then the remaining 16 bits
                    for (int index = 0; index < 2; index++) {
                        val4 = Integer.parseInt(fragments[index]);
                        if ((val4 < 0) || (val4 > 0xffL)) {
                            return null;
                        } else {
                            addressNew[index] = (byte) ((val4) & 0xffL);
                        }
                    }

                    // The last part is split across bytes 2 and 3, so "127.0.1" gives {127, 0, 0,
                    // 1}.
                    val4 = Integer.parseInt(fragments[2]);
                    if ((val4 < 0) || (val4 > 0xffffL)) {
                        return null;
                    } else {
                        addressNew[2] = (byte) ((val4 >> 8) & 0xffL);
                        addressNew[3] = (byte) ((val4) & 0xffL);
                    }
                    break;
                case 4:
                    // The usual dotted form, where every part must be 0 to 255.
                    for (int index = 0; index < 4; index++) {
                        val4 = Integer.parseInt(fragments[index]);
                        if ((val4 < 0) || (val4 > 0xffL)) {
                            return null;
                        } else {
                            addressNew[index] = (byte) ((val4) & 0xffL);
                        }
                    }
                    break;
                default:
                    return null;
            }

        } catch (NumberFormatException e) {
            // Empty parts, non-digits and numbers too large for parseInt or parseLong all end here
            // as null.
            return null;
        }

        return addressNew;
    }

    public static byte[] parseIpv6Address(String address) {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 3);
        if (redirector != null) {
            return (byte[]) redirector.redirect((short) 3, address);
        }

        // Text shorter than "::" is rejected at once. A null string throws through length().
        if (address.length() < 2) {
            return null;
        }

        char[] temp = address.toCharArray();   // "::" length is 2 at least
        int index = 0;
        byte[] addressNew = new byte[16];      // IPv6 address
        // blockBegin marks where the current group's text starts, which the IPv4 substring needs.
        // blockIndex is the byte offset where "::" appeared. dotCount is the number of bytes
        // written so far.
        int blockBegin = 0, blockIndex = 0, dotCount = 0;

        int tempLimit = temp.length;
        // Only the first '%' is located; everything after it, including any further '%', is never
        // parsed.
        int scopeDelimiter = address.indexOf("%");
        if (scopeDelimiter == (tempLimit - 1)) {
            // A scope delimiter without a zone id is rejected; otherwise the zone id is ignored.
            return null;
        } else if (scopeDelimiter != -1) {
            tempLimit = scopeDelimiter;
        }

        boolean byColon = false;
        // A leading "::" sets the zero-run marker at byte 0 before the loop, so any later "::" is
        // refused by the byColon check.
        if (temp[index] == ':') {
            if (temp[++index] != ':') {
                // A leading colon is only allowed as part of "::".
                return null;
            }
            byColon = true;
            blockBegin = ++index;
            blockIndex = 0;
            dotCount = 0;
        }
        int value = 0;
        boolean digitFound = false;

        while (index < tempLimit) {
            char c = temp[index++];
            int digitValue = Character.digit(c, 16);

            if (digitValue != -1) {
                // Each hex digit shifts in four bits. Only the value is bounded, not the digit
                // count, so "00001" is accepted as a group while "10000" exceeds 65535 and fails.
                value = (value << 4) | digitValue;
                if (value > 65535) {
                    return null;
                }
                digitFound = true;
            } else if (c == ':') {
                // "::" stands for a run of zero groups and may occur only once.
                if (!digitFound) {
                    // A second colon with no digits before it opens the zero run. blockIndex
                    // records how many bytes precede it, for the shift after the loop; a third
                    // such colon is refused.
                    if (byColon) {
                        return null;
                    } else {
                        byColon = true;
                        blockBegin = index;
                        blockIndex = dotCount;
                    }
                } else {
                    // A single colon as the last character, as in "1:", leaves a group unfinished
                    // and is rejected.
                    if (index == tempLimit) {
                        return null;
                    }
                    if ((dotCount + 2) > 16) {
                        return null;
                    }
                    // Groups are stored big-endian, high byte first; the value is then reset for
                    // the next group.
                    addressNew[dotCount++] = (byte) (((value) >> 8) & 0xff);
                    addressNew[dotCount++] = (byte) ((value) & 0xff);

                    digitFound = false;
                    value = 0;
                    blockBegin = index;
                }
            } else if ((c == '.') && ((dotCount + IPV4_LENGTH) <= 16)) {
                String substr = address.substring(blockBegin, tempLimit);
                int dotTimes = 0;
                int dotIndex = 0;
                while (true) {
                    dotIndex = substr.indexOf('.', dotIndex);
                    if (dotIndex != -1) {
                        dotTimes++;
                    } else {
                        break;
                    }
                    dotIndex++;
                }

                if (dotTimes != 3) {
                    // The embedded IPv4 part must contain exactly 3 dots.
                    return null;
                }

                // Requiring three dots first keeps parseIpv4Address from accepting its shorter
                // one- to three-part forms inside IPv6 text.
                byte[] ipv4Address = parseIpv4Address(substr);
                if (ipv4Address == null) {
                    return null;
                } else {
                    for (int i = 0; i < IPV4_LENGTH; i++) {
                        addressNew[dotCount++] = ipv4Address[i];
                    }
                }
                digitFound = false;
                // The IPv4 part must end the address. The loop stops here, and clearing digitFound
                // skips the group flush below.
                break;
            } else {
                return null;
            }
        }

        // Flushes the last hex group, which has no colon after it.
        if (digitFound) {
            if ((dotCount + 2) > 16) {
                return null;
            }
            addressNew[dotCount++] = (byte) (((value) >> 8) & 0xff);
            addressNew[dotCount++] = (byte) ((value) & 0xff);
        }

        if (byColon) {
            int count = (dotCount - blockIndex);

            // "::" alongside a full 16 bytes would stand for no zero group, so it is rejected.
            if (dotCount == 16) {
                return null;
            }

            // Move the groups after "::" to the end of the address
            for (int i = 1; i <= count; i++) {
                // Copying starts from the last byte and works backwards, and the destination
                // always lies beyond the source, so no byte is overwritten before it is moved.
                // Trace for "1::2": bytes 00 01 00 02 with blockIndex 2 and count 2 end up as 00
                // 01, then twelve zeros, then 00 02.
                addressNew[16 - i] = addressNew[blockIndex + count - i];
                addressNew[blockIndex + count - i] = 0;
            }

            dotCount = 16;
        }

        // Without "::", the text needs exactly eight groups, or six groups plus an IPv4 part, to
        // reach 16 bytes.
        if (dotCount != 16) {
            return null;
        }

        byte[] ipv4Address = extractEmbeddedIpv4(addressNew);
        if (ipv4Address != null) {
            return ipv4Address;
        }

        return addressNew;
    }

    /**
     * Holds no state; the constructor only consults its redirector.
     */
    public IpAddressUtils() {
        IPatchRedirector redirector = PatchRedirectCenter.getRedirector(11572, (short) 1);
        if (redirector != null) {
            redirector.redirect((short) 1, this);
        }
    }
}
