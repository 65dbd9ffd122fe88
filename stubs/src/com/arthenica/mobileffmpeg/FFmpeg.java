/*
 * Stand-in for mobile-ffmpeg's FFmpeg (the library is not served): runs Debian's ffmpeg binary with
 * the command's arguments, feeds its progress lines to Config's statistics callback and returns
 * its real exit code.
 */
package com.arthenica.mobileffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FFmpeg {
    private static final String BINARY = "ffmpeg";
    /** Reported when the waiting thread is interrupted and the command is stopped. */
    private static final int RETURN_CODE_CANCEL = 255;
    /** The position in ffmpeg's status line, e.g. "time=00:01:02.50"; negative times don't match. */
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+)\\.(\\d+)");

    /**
     * Runs ffmpeg with these arguments, appending everything it prints to output and reporting each
     * status line through Config's statistics callback. Blocks until ffmpeg ends and returns its
     * exit code; ffmpeg gets an empty stdin, so it declines to overwrite an existing output unless
     * the arguments hold -y.
     */
    public static int execute(String[] arguments, StringBuilder output) {
        List<String> command = new ArrayList<>();
        command.add(BINARY);
        for (String argument : arguments) {
            command.add(argument);
        }
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException e) {
            output.append(e.getMessage()).append('\n');
            return 1;
        }
        try {
            process.getOutputStream().close();
            Reader reader = new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8);
            StringBuilder line = new StringBuilder();
            char[] buffer = new char[4096];
            int count;
            while ((count = reader.read(buffer)) != -1) {
                output.append(buffer, 0, count);
                for (int i = 0; i < count; i++) {
                    // Status lines end in '\r' while ffmpeg runs and in '\n' for the last one.
                    char c = buffer[i];
                    if (c == '\r' || c == '\n') {
                        report(line);
                        line.setLength(0);
                    } else {
                        line.append(c);
                    }
                }
            }
            report(line);
        } catch (IOException e) {
            output.append(e.getMessage()).append('\n');
        }
        try {
            return process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            return RETURN_CODE_CANCEL;
        }
    }

    /**
     * Splits a command string into arguments at spaces, as a shell would: single or double quotes
     * keep spaces inside one argument and are themselves dropped, and runs of spaces give no empty
     * arguments.
     */
    public static String[] parseArguments(String command) {
        List<String> arguments = new ArrayList<>();
        StringBuilder current = new StringBuilder();
        char quote = 0;
        boolean quoted = false;
        for (int i = 0; i < command.length(); i++) {
            char c = command.charAt(i);
            if (quote != 0) {
                if (c == quote) {
                    quote = 0;
                } else {
                    current.append(c);
                }
            } else if (c == '\'' || c == '"') {
                quote = c;
                quoted = true;
            } else if (c == ' ') {
                if (current.length() > 0 || quoted) {
                    arguments.add(current.toString());
                    current.setLength(0);
                    quoted = false;
                }
            } else {
                current.append(c);
            }
        }
        if (current.length() > 0 || quoted) {
            arguments.add(current.toString());
        }
        return arguments.toArray(new String[0]);
    }

    /** Passes the position of a status line ("... size= ... time= ...") on as Statistics. */
    private static void report(CharSequence line) {
        if (line.length() == 0 || line.toString().indexOf("size=") < 0) {
            return;
        }
        Matcher matcher = TIME.matcher(line);
        if (matcher.find()) {
            String fraction = (matcher.group(4) + "00").substring(0, 3);
            long time = Long.parseLong(matcher.group(1)) * 3600000L
                    + Long.parseLong(matcher.group(2)) * 60000L
                    + Long.parseLong(matcher.group(3)) * 1000L
                    + Integer.parseInt(fraction);
            Config.statistics(new Statistics((int) time));
        }
    }
}
