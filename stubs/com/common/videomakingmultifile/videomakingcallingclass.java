// Stand-in for the bundled ffmpeg wrapper library (com.common.videomakingmultifile): the callers
// pass an ffmpeg command line starting with "ffmpeg"; this runs Debian's /usr/bin/ffmpeg with the
// arguments after it and waits for it to end.
package com.common.videomakingmultifile;

import java.io.File;

public class videomakingcallingclass {
    public static void videomakingfunc(String... args) {
        String[] command = args.clone();
        command[0] = "/usr/bin/ffmpeg";
        try {
            new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD)
                    .redirectInput(new File("/dev/null")).start().waitFor();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
