/*
 * Starts one shell process, writes the commands to its stdin and collects its stdout lines into
 * one string.
 */
package app.device;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;

public class ShellCommandRunner {
    // Runs the commands in one shell (su when asRoot) and returns the trimmed output, or "" on failure.
    public static String runCommand(String[] commands, boolean asRoot) {
        Process process = null;
        StringBuilder out = new StringBuilder();
        try {
            // With asRoot the process is su, which starts only where that binary exists. A failed
            // start lands in the catch and returns an empty string.
            process = Runtime.getRuntime().exec(asRoot ? "su" : "sh");
            DataOutputStream os = new DataOutputStream(process.getOutputStream());
            for (String command : commands) {
                if (command != null) {
                    os.write(command.getBytes());
                    os.writeBytes("\n");
                }
            }
            // stdin stays open, so exit is what ends the shell after the last command. Without it,
            // readLine would never reach end of stream and the loop would block.
            os.writeBytes("exit\n");
            os.flush();
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Lines are rejoined with newlines. Only stdout is read; stderr is never consumed.
            while ((line = reader.readLine()) != null) {
                if (out.length() > 0) {
                    out.append("\n");
                }
                out.append(line);
            }
            process.waitFor();
        } catch (Throwable th) {
            return "";
        } finally {
            // destroy runs on every path, including failure, so the shell process is not left
            // running.
            if (process != null) {
                process.destroy();
            }
        }
        return out.toString().trim();
    }
}
