package com.valvavan.czapi.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs shell commands, as root through su or as the app through sh.
 */
public class ShellUtils {

    public static class CommandResult {
        /** the exit code, -1 when the command could not run */
        public int result;
        /** what the command printed on its standard output */
        public String successMsg;
        /** what the command printed on its error output */
        public String errorMsg;

        public CommandResult(int result, String successMsg, String errorMsg) {
            this.result = result;
            this.successMsg = successMsg;
            this.errorMsg = errorMsg;
        }
    }

    public static boolean checkRootPermission() {
        return execCommand("echo root", true).result == 0;
    }

    public static CommandResult execCommand(String command, boolean isRoot) {
        try {
            final Process process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            OutputStream os = process.getOutputStream();
            os.write((command + "\nexit\n").getBytes());
            os.close();
            // The error output is drained beside the standard output, so that neither pipe fills up.
            final ByteArrayOutputStream error = new ByteArrayOutputStream();
            Thread errorReader = new Thread(new Runnable() {
                @Override
                public void run() {
                    copy(process.getErrorStream(), error);
                }
            });
            errorReader.start();
            ByteArrayOutputStream success = new ByteArrayOutputStream();
            copy(process.getInputStream(), success);
            errorReader.join();
            return new CommandResult(process.waitFor(), success.toString(), error.toString());
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return new CommandResult(-1, "", "");
        }
    }

    private static void copy(InputStream in, ByteArrayOutputStream out) {
        byte[] buffer = new byte[4096];
        int count;
        try {
            while ((count = in.read(buffer)) > 0) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
