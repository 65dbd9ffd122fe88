/*
 * Builds FFmpeg argument strings for audio, video and image edits by plain string concatenation,
 * one static method per operation, with no fields and no shared state. Most methods only return
 * the command text and leave execution to the caller; onVideoToGIF builds its command and hands it
 * straight to executeAsync, which runs it on the mobile-ffmpeg async task. Several methods pick a
 * filter graph from an int code in a switch or if-chain, and some compute crop and scale sizes in
 * integer arithmetic first. Paths are inserted without quoting, and numeric values are emitted
 * with Java's default int and float text forms.
 */
package com.lormevio.watermarkpunchcamera.ffmpeg;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.arthenica.mobileffmpeg.StatisticsCallback;
import com.arthenica.mobileffmpeg.util.AsyncSingleFFmpegExecuteTask;
import com.arthenica.mobileffmpeg.util.SingleExecuteCallback;

import java.util.ArrayList;

/**
 * Holds only static builders, so nothing needs to be constructed or initialised before a call, and
 * calls can be made in any order.
 */
public class FfmpegUtilsNew {

    //音乐混合
    public static String onMusicBlend(ArrayList<String> mMusicList, String musicName) {
        // The string starts empty and each path becomes an " -i path" pair; the first is written
        // without a leading space so the command does not begin with one.
        String str = "";
        for (int i = 0; i < mMusicList.size(); i++) {
            if (i == 0) {
                str = "-i " + mMusicList.get(i);
            } else {
                str = str + " -i " + mMusicList.get(i);
            }
        }
        // duration=first makes the mix last as long as the first input, dropout_transition=2
        // spreads the volume renormalisation over 2 seconds when an input ends, and -f mp3 forces
        // the MP3 muxer whatever extension musicName has. With an empty list the result starts
        // with a space and has no inputs.
        str = str + " -filter_complex amix=inputs=2:duration=first:dropout_transition=2 -f mp3 " + musicName;
        return str;
    }
    //音乐格式转换
    public static String onMusicFormatTransformation(String originalFilePath, String newFilePath) {
        // -ar 44100 resamples to 44100 Hz, -ac 2 makes two channels, -ab 16k sets a 16 kbit/s
        // audio bitrate, and -f mp3 forces MP3 output regardless of the new file's extension.
        return "-i "+originalFilePath+" -ar 44100 -ac 2 -ab 16k -vol 100 -f mp3 "+newFilePath;
    }

    //给视频添加音乐
    public static String onVideoAddMusic(String videoPath, String audioPath, String audioDuration, String videoName) {
        // TextUtils.isEmpty is true for both null and "", so either leaves out -t and the output
        // runs until FFmpeg stops; otherwise the string is passed unchanged, e.g. "12.5" gives "-t
        // 12.5".
        if (TextUtils.isEmpty(audioDuration)) {
            return "-i " + videoPath + " -i " + audioPath + " " + videoName;
        } else {
            return "-i " + videoPath + " -i " + audioPath + " -t " + audioDuration + " " + videoName;
        }

    }

    //音乐裁剪
    public static String onMusicClip(String musicFilePath, float cutSrartTime, float cutEndTime, String musicName) {
        // -ss after -i seeks on the output side, decoding and discarding media up to the start
        // time; the cutEndTime value goes after -t, which FFmpeg reads as a duration from that
        // point. String.valueOf(3f) prints "3.0".
        return "-i " + musicFilePath + " -ss " + String.valueOf(cutSrartTime) + " -t " + String.valueOf(cutEndTime) + " " + musicName;
    }

    //视频翻转
    public static String onVideoFlip(String videoPath, int turnType, String videoName) {
        String str = "";
        // Mode 0 pads the frame to twice its width, then overlays a horizontally flipped copy at
        // x=w, so a 720x1280 input gives a 1440x1280 output with the mirror on the right.
        if (turnType == 0) { //左右翻转
            str = "-i " + videoPath + " -filter_complex [0:v]pad=w=2*iw[a];[0:v]hflip[b];[a][b]overlay=x=w -acodec aac -vcodec h264 " + videoName;

        } else if (turnType == 1) { //上下翻转
            // Mode 1 does the same vertically: height doubles and the vertically flipped copy is
            // placed at y=h below the original.
            str = "-i " + videoPath + " -filter_complex [0:v]pad=h=2*ih[a];[0:v]vflip[b];[a][b]overlay=y=h -acodec aac -vcodec h264 " + videoName;

        } else if (turnType == 2) {//上下镜像
            // Mode 2 keeps the frame size: the top half (crop at 0,0) is flipped vertically and
            // laid over the bottom half at H/2, so the picture is mirrored around its horizontal
            // centre line.
            str = "-i " + videoPath + " -vf split[main][tmp];[tmp]crop=iw:ih/2:0:0,vflip[flip];[main][flip]overlay=0:H/2 -acodec aac -vcodec h264 " + videoName;
        } else if (turnType == 3) {//左右镜像
            // Mode 3 takes the left half, flips it horizontally and lays it over the right half at
            // W/2.
            str = "-i "+videoPath+" -vf split[main][tmp];[tmp]crop=iw/2:ih:0:0,hflip[flip];[main][flip]overlay=W/2:0 -acodec aac -vcodec h264 "+videoName;
        } else if (turnType == 4) {//下上镜像
            // Mode 4 crops the bottom half (y offset ih/2), flips it vertically and places it at
            // 0:0, covering the top half.
            str = "-i "+videoPath+" -vf split[main][tmp];[tmp]crop=iw:ih/2:0:ih/2,vflip[flip];[main][flip]overlay=0:0 -acodec aac -vcodec h264 "+videoName;
        } else if (turnType == 5) {//右左镜像
            // Mode 5 crops the right half (x offset iw/2), flips it horizontally and places it
            // over the left half.
            str = "-i "+videoPath+" -vf split[main][tmp];[tmp]crop=iw/2:ih:iw/2:0,hflip[flip];[main][flip]overlay=0:0 -acodec aac -vcodec h264 "+videoName;
        } else if (turnType == 6) {//水平翻转
            // Mode 6 is a plain horizontal flip with the frame size unchanged; -y lets FFmpeg
            // overwrite an existing output file.
            str = "-i "+videoPath+" -vf hflip -y -acodec aac -vcodec h264 "+videoName;
        } else {//竖直翻转
            // Reached by 7 and by every value outside 0 to 6, including negatives.
            str = "-i "+videoPath+" -vf vflip -y -acodec aac -vcodec h264 "+videoName;
        }
        return str;
    }

    //视频提取音乐
    public static String onVideoExtractMusic(String videoPath, String audioPath) {
        // -vn drops video and -acodec copy writes the audio packets unchanged, so audioPath's
        // container must accept the source audio codec.
        return "-i " + videoPath + " -vn -y -acodec copy " + audioPath;
    }

    //视频提取视频
    public static String onVideoExtractVideo(String videoPath, String newVideoPath) {
        // Copies the video stream without re-encoding and drops all audio with -an.
        return "-i " + videoPath + " -vcodec copy -an " + newVideoPath;
    }

    //视频拼接
    public static String onVideoSplicing(ArrayList<String> mVideoList, int splicingState, String videoName) {
        // Collects every path as an " -i" input in list order; the filter graph below refers to
        // them by input index.
        String str = "";
        for (int i = 0; i < mVideoList.size(); i++) {
            if (i == 0) {
                str = "-i " + mVideoList.get(i);
            } else {
                str = str + " -i " + mVideoList.get(i);
            }
        }
        // splicingState selects the stacking filter; hstack needs inputs of equal height and
        // vstack inputs of equal width, and both take two inputs when no inputs= count is given.
        switch (splicingState) {
            case 0://左右
                // -r 25 sets the output frame rate to 25 fps, and both streams are re-encoded with
                // aac and h264.
                str = str+" -filter_complex hstack -r 25 -acodec aac -vcodec h264 "+videoName;
                break;
            case 1://上下
                str = str+" -filter_complex vstack -r 25 -acodec aac -vcodec h264 "+videoName;
                break;
            default:
                // Any state other than 0 or 1 throws away the inputs built above and returns "".
                str = "";
                break;
        }
        return str;
    }

    //视频叠加
    public static String onVideoSuperposition(String videoPath,String overlayPath,int width,int height,String videoName) {
        // -itsoffset 0 applies a zero timestamp shift to the next input; the width and height
        // arguments become overlay's x:y, i.e. where the overlay's top-left corner lands, not its
        // size. -b:v 16000k asks for a 16000 kbit/s video bitrate.
        return "-i "+videoPath+" -itsoffset 0 -i "+overlayPath+" -filter_complex overlay="+width+":"+height+" -b:v 16000k -acodec aac -vcodec h264 "+videoName;
    }

    //视频缩放
    public static String onVideoZoom(String videoPath, int videoWidth,int videoHeidht, String videoName ) {
        // scale takes the given width and height exactly, so the aspect ratio changes unless the
        // caller passes matching numbers.
        return "-i "+videoPath+" -vf scale="+videoWidth+":"+videoHeidht+" -r 25 -acodec aac -vcodec h264 "+videoName;
    }

    //视频剪切
    public static String onVideoShear(String originalFilePath, int viewWidth, int viewHeight, int seekW, int seekH, int distanceW, int distanceH, int crop_width, int crop_height, String videoName) {
        String str = "";
        // The filter scales to the view size first and then crops, so seekW, seekH, distanceW and
        // distanceH are in scaled-view pixels; e.g. view 1080x1920 with crop 1080:1080:0:420 keeps
        // a centred square. When both crop sizes are 0 no -s option is added.
        if (crop_width == 0 && crop_height == 0) {
            str = "-y -i " + originalFilePath + " -acodec copy -vf scale=" + viewWidth + ":" + viewHeight + ",crop=" + seekW + ":" + seekH + ":" + distanceW + ":" + distanceH + " " + videoName;
        } else {

            // -s adds a final output size such as "-s 720x720"; -acodec copy keeps the audio
            // unchanged and -y overwrites the target.
            str = "-y -i " + originalFilePath + " -acodec copy -vf scale=" + viewWidth + ":" + viewHeight + ",crop=" + seekW + ":" + seekH + ":" + distanceW + ":" + distanceH + " -s " + crop_width + "x" + crop_height + " " + videoName;
        }
        return str;
    }

    //图片裁剪
    public static String onImgClip(String originalFilePath,int mClipLeft,int mClipTop,int mClipRight,int mClipBottom,String mImageName) {
        // FFmpeg reads crop as width:height:x:y, so mClipRight and mClipBottom become the kept
        // size and mClipLeft and mClipTop its offset; e.g. 100,200,500,600 gives
        // crop=500:600:100:200. The result is then scaled to 1080x1920 in every case.
        return "-i "+originalFilePath+" -filter_complex [0:v]crop="+mClipRight+":"+mClipBottom+":"+mClipLeft+":"+mClipTop+"[video1];[video1]scale=1080:1920 "+mImageName;
    }

    //图片转视频
    public static String onImgToVideo(String originalFilePath, int videoWidth, int videoHeidth, String videoName) {
        // "%d.png" is appended to the given prefix, so FFmpeg reads a numbered image sequence such
        // as prefix1.png, prefix2.png; -r 25 before -i makes each image one frame at 25 fps.
        return "-r 25 -i "+originalFilePath+"%d.png "+videoName;
    }

    //3D视频
    public static String onVide3D(String videoPath, String boxPath, int boxWidth, int boxHeidth, int videoWidth, int videoHeidth, int distanceX, int distanceY, String videoName) {
        // The same video is opened twice (inputs 0 and 1) beside the box image (input 2); the box
        // is stretched to twice boxWidth, and the two scaled copies are laid side by side at
        // distanceX and distanceX+boxWidth, e.g. 20 and 560 for boxWidth 540.
        return "-i "+videoPath+" -i "+videoPath+" -i "+boxPath+" -filter_complex [2:v]scale="+boxWidth*2+":"+boxHeidth+"[img1];[1:v]scale="+videoWidth+":"+videoHeidth+"[video2];[0:v]scale="+videoWidth+":"+videoHeidth+"[video1];[img1][video1]overlay="+distanceX+":"+distanceY+"[video3];[video3][video2]overlay="+(distanceX+boxWidth)+":"+distanceY+" -y "+videoName;
    }

    //图片加音乐转视频
    public static String onImgToVideo(String originalFilePath,String musicPath,String videoName) {
        // -loop 1 repeats the single image as a video stream; output stops at the first limit
        // reached, and -t 0.5 at -r 25 gives about 12 frames, well under -vframes 250. -crf 30
        // with -preset medium sets libx264 quality and speed.
        return "-f image2 -loop 1 -i " + originalFilePath + " -i "+musicPath+" -pix_fmt yuv420p -vcodec libx264 -b:v 600k -r:v 25 -preset medium -crf 30 -s 1080x1920 -vframes 250 -r 25 -t 0.5 " + videoName;
    }

    //视频合并
    public static String onVideoToVideo(String videoPath,String videoName){
        // The concat demuxer reads videoPath as a list file of "file" lines, and -c copy joins the
        // segments without re-encoding, so they must share codecs and parameters. Unlike
        // onVideoMerge there is no -safe 0, so the demuxer applies its default path checks.
        return "-f concat -i "+videoPath+" -c copy "+videoName;
    }

    //视频截取
    public static String onVideoShearTime(String originalFilePath,float videoShearStartTime, float videoShearEndTime,String videoName){
        // Placing -ss and -t before -i seeks on the input; the duration is computed here as end
        // minus start, e.g. 2.5 and 7.0 give "-ss 2.5 -t 4.5".
        return "-ss "+videoShearStartTime+" -t "+(videoShearEndTime-videoShearStartTime)+" -i "+originalFilePath+" -c:v libx264 -c:a aac -strict experimental -b:a 98k "+videoName;
    }

    //视频裁剪
    public static String onVideoClip(String originalFilePath,float videoCutStartTime, float videoCutEndTime,
                              int cut_width,int cut_height,int cut_x,int cut_y,String videoName){
        // Same time window as onVideoShearTime, then crop=w:h:x:y cuts the region; e.g.
        // 640,360,100,50 gives crop=640:360:100:50. -preset superfast favours encoding speed over
        // file size.
        return "-ss "+videoCutStartTime+" -t "+(videoCutEndTime-videoCutStartTime)+" -i "+originalFilePath+" -c:v libx264 -c:a aac -strict experimental -b:a 98k -acodec copy -vf crop="+cut_width+":"+cut_height+":"+cut_x+":"+cut_y+" -preset superfast "+videoName;
    }

    //单个水印
    public static String onVideoAddWatermark(String originalFilePath,String watermarkPath,String newFilePath){
        // Places the single watermark with its top-left corner 10 pixels from the left and top
        // edges of the video.
        return "-i "+originalFilePath+" -i "+watermarkPath+" -filter_complex overlay=10:10 "+newFilePath;
    }

    //多个水印
    public static String onVideoAddWatermark(String originalFilePath, ArrayList<String> watermarkList, ArrayList<Integer> seekBarLeftList, ArrayList<Integer> seekBarTopList, String newFilePath){
        String addWatermark = "";
        String filter_complex = "";

        // Watermark i becomes FFmpeg input i+1, because the video is input 0. Each position list
        // must hold at least as many entries as watermarkList, or get(i) throws
        // IndexOutOfBoundsException.
        for (int i=0;i<watermarkList.size();i++) {

            addWatermark = addWatermark + " -i " +watermarkList.get(i);

            // The first overlay reads the video [0:v] directly; each later one reads the previous
            // result, which is labelled [video(i-1)].
            if (i == 0) {

                // When a step is the last one its output gets no label and no trailing ";", so it
                // becomes the graph's final output. A single watermark gives just
                // "[0:v][1:v]overlay=x:y".
                if (i == watermarkList.size()-1) {
                    filter_complex  =  "["+i+":v]["+(i+1)+":v]overlay="+String.valueOf(seekBarLeftList.get(i))+":"+String.valueOf(seekBarTopList.get(i));
                }else {
                    // For two watermarks the whole graph reads
                    // "[0:v][1:v]overlay=l0:t0[video0];[video0][2:v]overlay=l1:t1".
                    filter_complex  =  "["+i+":v]["+(i+1)+":v]overlay="+String.valueOf(seekBarLeftList.get(i))+":"+String.valueOf(seekBarTopList.get(i)) +"[video"+i+"];";
                }

            }else {

                if (i == watermarkList.size()-1) {
                    // The last step joins the previous label to the last watermark input and
                    // leaves its output unlabelled.
                    filter_complex  =  filter_complex + "[video"+(i-1)+"]["+(i+1)+":v]overlay="+String.valueOf(seekBarLeftList.get(i))+":"+String.valueOf(seekBarTopList.get(i));
                }else {
                    // A middle step labels its result [video i] so the next iteration can read it
                    // as [video(i-1)].
                    filter_complex  =  filter_complex + "[video"+(i-1)+"]["+(i+1)+":v]overlay="+String.valueOf(seekBarLeftList.get(i))+":"+String.valueOf(seekBarTopList.get(i)) +"[video"+i+"];";
                }
            }
        }

        // With an empty watermark list the filter_complex text is empty and only the video input
        // is present.
        return "-i "+originalFilePath  + addWatermark+" -filter_complex " + filter_complex+" "+newFilePath;
    }

    //添加gif水印
    public static String onVideoAddWatermarkGif(String originalFilePath,String gifPath,String newFilePath){
        // -f gif forces the GIF demuxer for the next input and -ignore_loop 0 makes it follow the
        // GIF's own loop setting; overlay=0:H-h puts the GIF at the bottom-left corner, and -t
        // 00:00:09 caps the output at nine seconds.
        return "-y -i "+originalFilePath+" -ignore_loop 0 -f gif -i "+gifPath+" -filter_complex overlay=0:H-h -t 00:00:09 "+newFilePath;
    }

    //视频倒序无音乐
    public static String onVideoUpsideDownSilent(String originalFilePath,String newFilePath){
        // The reverse filter holds every frame in memory before writing any, and only the [v]
        // label is mapped, so the output has no audio.
        return "-y -i "+originalFilePath+" -filter_complex [0:v]reverse[v] -map [v] -preset superfast "+newFilePath;
    }

    //视频倒序有音乐
    public static String onVideoUpsideDown(String originalFilePath,String newFilePath){
        // Only the video is reversed; audio that default stream selection keeps stays in its
        // original order.
        return "-y -i "+originalFilePath+" -r 25 -vf reverse "+newFilePath;
    }

    //音乐倒序
    public static String onMusicUpsideDown(String originalFilePath,String newFilePath) {
        // -map 0 keeps every input stream, video is copied unchanged, and areverse reverses only
        // the audio.
        return "-y -i "+originalFilePath+" -r 25 -map 0 -c:v copy -af areverse "+newFilePath;
    }

    //音乐和视频都倒序
    public static String onMusicAndVideoUpsideDown(String originalFilePath,String newFilePath) {
        // Reverses video and audio together so they stay aligned; both reverse filters buffer the
        // whole clip in memory.
        return "-y -i "+originalFilePath+" -r 25 -vf reverse -af areverse -preset superfast "+newFilePath;
    }

    //视频合并
    public static String onVideoMerge(String originalFilePath,String newFilePath){
        // -safe 0 lets the concat list file contain absolute or otherwise unsafe paths; -c copy
        // joins without re-encoding.
        return "-f concat -safe 0 -i "+originalFilePath+" -r 25 -c copy "+newFilePath;
    }

    //WAV合并AMR
    public static String onMusicMerge(ArrayList<String> numbers, String newFilePath){
        String str = "";
        String a_str = "";

        // Joins the paths with "|", e.g. ["a.amr","b.amr"] gives "a.amr|b.amr"; an empty list
        // leaves "concat:" with no files.
        for (int i = 0; i < numbers.size(); i++) {
            if (i == 0) {
                a_str = numbers.get(0);
            } else {
                a_str = a_str + "|"+ numbers.get(i);
            }
        }
        // The concat protocol chains the files byte by byte as one input, which suits formats that
        // can be joined at byte level; -acodec copy keeps the audio unchanged.
        str= "-i concat:" + a_str + " -acodec copy " + newFilePath;
        return str;
    }

    //amr合并
    public static String onMusicMerge(String amrPath,String newFilePath){
        // Uses the concat demuxer instead: amrPath is a list file, and -safe 0 allows absolute
        // paths in it.
        return "-f concat -safe 0 -i "+amrPath+" -c copy "+newFilePath;
    }

    //视频加速
    public static String onVideoRate(String originalFilePath,String speed,String newFilePath){
        // setpts multiplies every timestamp by speed, so "0.5" plays twice as fast and "2" at half
        // speed; -an drops the audio, which would otherwise keep its original timing.
        return "-i "+originalFilePath+" -an -r 25 -filter:v setpts="+speed+"*PTS "+newFilePath;
    }

    //音乐加速缩放
    public static String onMusicVideoRate(boolean isMusicOriginal,String originalFilePath,String speed,String atempo, String newFilePath){
        String str =  "";
        // With original music kept, video timing is changed with setpts and audio tempo with
        // atempo; the caller must pass a matching pair, e.g. speed 0.5 with atempo 2.0, for the
        // streams to stay in step. Otherwise the command is the same as onVideoRate.
        if (isMusicOriginal) {
            str = "-i "+originalFilePath+" -filter_complex [0:v]setpts="+speed+"*PTS[v];[0:a]atempo="+atempo+"[a] -map [v] -map [a] "+newFilePath;
        } else {
            str = "-i "+originalFilePath+" -an -r 25 -filter:v setpts="+speed+"*PTS "+newFilePath;
        }
        return str;
    }

    //视频分屏
    public static String onVideoSplitScreen(int mergeLayoutPosition,int outputParameterPosition,String originalFilePath,int videoWidth,int videoHeight,String newFilePath){

        //判断合成的width和height
        int mNewVideoWidth = 0, mNewVideoHeight = 0;

        // Picks the canvas size: 0 keeps the source size and 1 to 7 are fixed sizes. Any other
        // value leaves both at 0, so in the two-screen case both products below are 0 and the
        // equal-ratio branch is taken.
        switch (outputParameterPosition) {
            case 0://原视频尺寸
                mNewVideoWidth = videoWidth;
                mNewVideoHeight = videoHeight;
                break;
            case 1:
                mNewVideoWidth = 1080;
                mNewVideoHeight = 1920;
                break;
            case 2:
                mNewVideoWidth = 1080;
                mNewVideoHeight = 1440;
                break;
            case 3:
                mNewVideoWidth = 1080;
                mNewVideoHeight = 1260;
                break;
            case 4:
                mNewVideoWidth = 1080;
                mNewVideoHeight = 1080;
                break;
            case 5:
                mNewVideoWidth = 1260;
                mNewVideoHeight = 1080;
                break;
            case 6:
                mNewVideoWidth = 1440;
                mNewVideoHeight = 1080;
                break;
            case 7:
                mNewVideoWidth = 1920;
                mNewVideoHeight = 1080;
                break;
        }

        String str = "";

        // Every layout opens the same file once per tile as separate inputs, crops each copy to
        // the tile's aspect ratio, scales it to the tile size, then pads the first tile to the
        // full canvas and overlays the rest onto it.
        switch (mergeLayoutPosition) {
            case 0: {//上下两屏
                // Two rows, each the full canvas width and half its height; e.g. canvas 1080x1920
                // gives 1080x960 tiles.
                int mNewVideoHeights = mNewVideoHeight/2;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidth;
                // Compares videoWidth/videoHeight with tileWidth/tileHeight by cross-multiplying
                // integers, avoiding floating point; smaller means the source is relatively taller
                // than the tile, so height must be cropped.
                if (mNewVideoWidth11 < mNewVideoHeight11) {

                    //高大于宽，裁剪高度
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidth);
                    // The kept height is videoWidth*tileH/tileW and videoX centres it vertically;
                    // e.g. 720x1280 into 1080x960 gives 691200/1080=640 rows at offset
                    // (1280-640)/2=320, i.e. crop=720:640:0:320.
                    int videoX = (videoHeight-videoWidth11)/2;
                    // Labels [1] and [2] are names of filter outputs, not the input specifiers
                    // [0:v] and [1:v]; [1] is padded to twice its height and [2] is overlaid at
                    // y=h, the tile height.
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights+"[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights+"[2];[1]pad=iw:ih*2[a];[a][2]overlay=0:h -y -acodec aac -vcodec h264 "+newFilePath;

                } else if ( mNewVideoWidth11 == mNewVideoHeight11) {

                    //比例相同
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -filter_complex [0:v]scale="+mNewVideoWidth+":"+mNewVideoHeights+"[1];[1:v]scale="+mNewVideoWidth+":"+mNewVideoHeights+"[2];[1]pad=iw:ih*2[a];[a][2]overlay=0:h -y -acodec aac -vcodec h264 "+newFilePath;

                } else {

                    //宽大于高，裁剪宽度
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    // The kept width is videoHeight*tileW/tileH, centred horizontally; e.g.
                    // 1920x1080 into 1080x960 gives 1166400/960=1215 columns at offset
                    // (1920-1215)/2=352, so crop=1215:1080:352:0.
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights+"[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights+"[2];[1]pad=iw:ih*2[a];[a][2]overlay=0:h -y -acodec aac -vcodec h264 "+newFilePath;

                }
                break;
            }
            case 1: {//上下三屏
                // Three rows: the tile height is a third of the canvas, e.g. 1920/3=640, with the
                // same crop rules as two rows.
                int mNewVideoHeights = mNewVideoHeight/3;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidth;
                if (mNewVideoWidth11 < mNewVideoHeight11) {
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidth);
                    int videoX = (videoHeight-videoWidth11)/2;
                    // Three copies of the file are opened; the first tile is padded to three tile
                    // heights and the others are overlaid at y=h and y=h*2.
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else if (mNewVideoWidth11 == mNewVideoHeight11) {
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[1];[1:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else {
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                }
                break;
            }
            case 2: {//上下三屏，上下两屏去色
                int mNewVideoHeights = mNewVideoHeight/3;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidth;
                // Same three-row geometry as layout 1; lutyuv=u=128:v=128 fixes both chroma planes
                // at their neutral value, so the top and bottom tiles turn grey while the middle
                // one keeps its colour.
                if (mNewVideoWidth11 < mNewVideoHeight11) {
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidth);
                    int videoX = (videoHeight-videoWidth11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",lutyuv=u=128:v=128[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",lutyuv=u=128:v=128[3];[1]pad=0:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else if (mNewVideoWidth11 == mNewVideoHeight11) {
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",lutyuv=u=128:v=128[1];[1:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",lutyuv=u=128:v=128[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else {
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",lutyuv=u=128:v=128[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",lutyuv=u=128:v=128[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                }
                break;
            }
            case 3: {//上下三屏，上下两屏模糊
                int mNewVideoHeights = mNewVideoHeight/3;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidth;
                if (mNewVideoWidth11 < mNewVideoHeight11) {
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidth);
                    int videoX = (videoHeight-videoWidth11)/2;
                    // Same three-row geometry; boxblur=10:5 blurs the top and bottom tiles with
                    // radius 10 applied 5 times, and the middle tile stays sharp.
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",boxblur=10:5[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",boxblur=10:5[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else if (mNewVideoWidth11 == mNewVideoHeight11) {
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",boxblur=10:5[1];[1:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",boxblur=10:5[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else {
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",boxblur=10:5[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",boxblur=10:5[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                }
                break;
            }
            case 4: {//上下三屏，中间一屏水平翻转
                int mNewVideoHeights = mNewVideoHeight/3;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidth;
                if (mNewVideoWidth11 < mNewVideoHeight11) {
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidth);
                    int videoX = (videoHeight-videoWidth11)/2;
                    // Same three-row geometry, with hflip applied only to the middle tile.
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",hflip[2];[2:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else if (mNewVideoWidth11 == mNewVideoHeight11) {
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[1];[1:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",hflip[2];[2:v]scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                } else {
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +",hflip[2];[2:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidth+":"+mNewVideoHeights
                            +"[3];[1]pad=iw:ih*3[a];[a][2]overlay=0:h[b];[b][3]overlay=0:h*2 -y -acodec aac -vcodec h264 "+newFilePath;
                }
                break;
            }
            case 5: {//四宫格
                // Layout 5 uses a 2x2 grid, so the aspect comparison uses half width and half
                // height. E.g. canvas 1080x1080 with a 1920x1080 source gives 540x540 tiles, kept
                // width 583200/540=1080, offset (1920-1080)/2=420.
                int mNewVideoWidths = mNewVideoWidth/2;
                int mNewVideoHeights = mNewVideoHeight/2;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidths;
                if (mNewVideoWidth11 < mNewVideoHeight11) {
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidths);
                    int videoX = (videoHeight-videoWidth11)/2;
                    // Four copies fill the grid: the first is padded to double width and height,
                    // then the others are overlaid at w:0, 0:h and w:h.
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[3];[3:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[4];[1]pad=iw*2:ih*2[a];[a][2]overlay=w:0[b];[b][3]overlay=0:h[c];[c][4]overlay=w:h  -y -acodec aac -vcodec h264 "+newFilePath;
                } else if (mNewVideoWidth11 == mNewVideoHeight11) {
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[1];[1:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[2];[2:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[3];[3:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[4];[1]pad=iw*2:ih*2[a];[a][2]overlay=w:0[b];[b][3]overlay=0:h[c];[c][4]overlay=w:h  -y -acodec aac -vcodec h264 "+newFilePath;
                } else {
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[3];[3:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[4];[1]pad=iw*2:ih*2[a];[a][2]overlay=w:0[b];[b][3]overlay=0:h[c];[c][4]overlay=w:h  -y -acodec aac -vcodec h264 "+newFilePath;
                }
                break;
            }
            case 6: {//六宫格
                // Layout 6 uses 2 columns and 3 rows, so tiles are half the canvas width and a
                // third of its height.
                int mNewVideoWidths = mNewVideoWidth/2;
                int mNewVideoHeights = mNewVideoHeight/3;
                int mNewVideoWidth11 = videoWidth*mNewVideoHeights;
                int mNewVideoHeight11 = videoHeight*mNewVideoWidths;
                if (mNewVideoWidth11 < mNewVideoHeight11) {
                    int videoWidth11 = (mNewVideoWidth11/mNewVideoWidths);
                    int videoX = (videoHeight-videoWidth11)/2;
                    // Six copies fill the grid row by row, at offsets 0:0, w:0, 0:h, w:h, 0:h*2
                    // and w:h*2.
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[3];[3:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[4];[4:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[5];[5:v]crop="+videoWidth+":"+videoWidth11+":0:"+videoX+",scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[6];[1]pad=iw*2:ih*3[a];[a][2]overlay=w:0[b];[b][3]overlay=0:h[c];[c][4]overlay=w:h[d];[d][5]overlay=0:h*2[e];[e][6]overlay=w:h*2  -y -acodec aac -vcodec h264 "+newFilePath;
                } else if (mNewVideoWidth11 == mNewVideoHeight11) {
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[1];[1:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[2];[2:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[3];[3:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[4];[4:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[5];[5:v]scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[6];[1]pad=iw*2:ih*3[a];[a][2]overlay=w:0[b];[b][3]overlay=0:h[c];[c][4]overlay=w:h[d];[d][5]overlay=0:h*2[e];[e][6]overlay=w:h*2  -y -acodec aac -vcodec h264 "+newFilePath;
                } else {
                    int videoHeight11 = (mNewVideoHeight11/mNewVideoHeights);
                    int videoY = (videoWidth-videoHeight11)/2;
                    str = "-i "+originalFilePath+" -itsoffset 0 -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath+" -i "+originalFilePath
                            +" -filter_complex [0:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[1];[1:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[2];[2:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[3];[3:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[4];[4:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[5];[5:v]crop="+videoHeight11+":"+videoHeight+":"+videoY+":0,scale="+mNewVideoWidths+":"+mNewVideoHeights
                            +"[6];[1]pad=iw*2:ih*3[a];[a][2]overlay=w:0[b];[b][3]overlay=0:h[c];[c][4]overlay=w:h[d];[d][5]overlay=0:h*2[e];[e][6]overlay=w:h*2  -y -acodec aac -vcodec h264 "+newFilePath;
                }
                break;
            }
            default:
                // Any other layout value returns "".
                str = "";
                break;
        }
        return str;
    }

    //特效
    public static String onVideSpecial(String originalFilePath,int specialEffectsPosition,String newFilePath) {

        String str = "";
        // Each case is a single-filter command on one input; codes with no case (such as 14, 15 or
        // 19) fall to default and return "".
        switch (specialEffectsPosition) {
            case 0:
                // Fades in from black over the first second.
                str = "-i "+originalFilePath+" -vf fade=t=in:st=0:d=1 "+newFilePath;
                break;
            case 1:
                // Neutral chroma removes colour and keeps brightness.
                str = "-i "+originalFilePath+" -vf lutyuv=u=128:v=128 "+newFilePath;
                break;
            case 2:
                // Sharpens luma with a 7x7 matrix at strength 2.5; case 3 uses negative amounts,
                // which blur luma and chroma instead.
                str = "-i "+originalFilePath+" -vf unsharp=luma_msize_x=7:luma_msize_y=7:luma_amount=2.5 "+newFilePath;
                break;
            case 3:
                str = "-i "+originalFilePath+" -vf unsharp=7:7:-2:7:7:-2 "+newFilePath;
                break;
            case 4:
                // vignette=PI/4 darkens the corners; case 5 adds a small random term per frame
                // with eval=frame, so the vignette flickers.
                str = "-i "+originalFilePath+" -vf vignette=PI/4 "+newFilePath;
                break;
            case 5:
                str = "-i "+originalFilePath+" -vf vignette='PI/4+random(1)*PI/50':eval=frame "+newFilePath;
                break;
            case 6:
                // Crops a half-size window whose offsets follow sine functions of the frame number
                // n, so the view wanders across the frame; the output is half the input size.
                str = "-i "+originalFilePath+" -vf crop=in_w/2:in_h/2:(in_w-out_w)/2+((in_w-out_w)/2)*sin(n/10):(in_h-out_h)/2+((in_h-out_h)/2)*sin(n/7) "+newFilePath;
                break;
            case 7:
                // The hue angle turns a full circle each second through t, and saturation swings
                // between 0 and 2.
                str = "-i "+originalFilePath+" -vf hue=H=2*PI*t:s=sin(2*PI*t)+1 "+newFilePath;
                break;
            case 8://模糊
                str = "-i " + originalFilePath + "  -vf boxblur=10:1:cr=0:ar=0 " + newFilePath;
                break;
            case 9://分屏
                // Takes the left half, mirrors it and pads it back beside the original, giving a
                // symmetric frame about as wide as the source.
                str = "-i "+originalFilePath+" -vf crop=iw/2:ih:0:0,split[left][tmp];[tmp]hflip[right];[left]pad=iw*2[a];[a][right]overlay=w "+newFilePath;
                break;
            case 10://扭转  ffmpeg -i input.mkv -vf geq=p(W-X\\,Y) output.avi
                // The Java text "\\," becomes "\," for FFmpeg, escaping the comma inside p() so
                // the filter-graph parser does not treat it as a filter separator; p(W-X,Y)
                // mirrors each pixel horizontally.
                str = "-i "+originalFilePath+" -vf geq=p(W-X\\,Y) "+newFilePath;
                break;
            case 11://翻面  ffmpeg -i input.flv -vf vflip output_vflip.flv
                str = "-i "+originalFilePath+" -vf vflip "+newFilePath;
                break;
            case 12://浮雕效果 ffmpeg -i input.mkv -vf format=gray,geq=lum_expr='(p(X,Y)+(256-p(X-4,Y-4)))/2' output.avi
                // Converts to grey and mixes each pixel with the inverse of the pixel 4 up and 4
                // left, giving an embossed look.
                str = "-i "+originalFilePath+" -vf format=gray,geq=lum_expr='(p(X,Y)+(256-p(X-4,Y-4)))/2' "+newFilePath;
                break;
            case 13://噪点 ffmpeg -i input.flv -vf noise=alls=20:allf=t+u output_noise.flv
                str = "-i "+originalFilePath+" -vf noise=alls=20:allf=t+u "+newFilePath;
                break;
            case 16://晕光
                // fftfilt removes the DC component of luma and weights frequencies with an
                // exponential falloff.
                str = "-i "+originalFilePath+" -vf fftfilt=dc_Y=0:weight_Y=exp(-4*((Y+X)/(W+H))) "+newFilePath;
                break;
            case 17://模糊2
                str = "-i " + originalFilePath + " -vf boxblur=2:1:cr=0:ar=0 " + newFilePath;
                break;
            case 18://冲洗暖色
                str = "-i "+originalFilePath+" -vf colorbalance=rh=0.2 "+newFilePath;
                break;
            case 20://黑边
                // pad makes a 720x1280 black canvas with the video at y=50, so the input must be
                // at most 720 wide and 1230 tall.
                str = "-i "+originalFilePath+" -vf pad=720:1280:0:50:black "+newFilePath;
                break;
            case 22://网格
                str = "-i "+originalFilePath+" -vf drawgrid=width=100:height=100:thickness=2:color=black@0.9 "+newFilePath;
                break;
            case 23://素描效果
                str = "-i "+originalFilePath+" -vf edgedetect=low=0.1:high=0.4 "+newFilePath;
                break;
            case 26://底片效果
                // Each plane value becomes maxval+minval-val, inverting the image like a film
                // negative.
                str = "-i "+originalFilePath+" -vf lutyuv=y=maxval+minval-val:u=maxval+minval-val:v=maxval+minval-val "+newFilePath;
                break;
            case 29://调整颜色通道 ffmpeg -i input.avi -vf shuffleplanes=0:2:1:3 output.mkv
                // shuffleplanes=0:2:1:3 swaps planes 1 and 2, so the two chroma (or colour)
                // channels trade places.
                str = "-i "+originalFilePath+" -vf shuffleplanes=0:2:1:3 "+newFilePath;
                break;
            case 30://左右3D转换成绿品红立体效果
                // Reads the frame as side-by-side left-first stereo and outputs a green/magenta
                // anaglyph.
                str = "-i "+originalFilePath+" -vf stereo3d=sbs2l:agmg "+newFilePath;
                break;
            case 31://调整灰色度 ffmpeg -i input.avi -vf hue=h=35:s=0 output.mkv
                str = "-i "+originalFilePath+" -vf hue=h=35:s=0 "+newFilePath;
                break;
            case 32://调整灰色度 ffmpeg -i input.avi -vf lutyuv=u=12:v=70 output.mkv
                str = "-i "+originalFilePath+" -vf lutyuv=u=12:v=70 "+newFilePath;
                break;
            case 33://过渡效果
                str = "-t 1 -loop 1 -i input0.jpg -t 1 -loop 1 -i input1.jpg -filter_complex gltransition=offset=0.5:duration=0.5:source=/home/builder/ffmpeg-gl-transition/gl-transitions/transitions/crosswarp.glsl -y "+newFilePath;
                break;
            case 34:
                // Re-encodes with libx264 forcing a keyframe interval of 8 frames.
                str = "-i "+originalFilePath+" -c:v libx264 -x264opts keyint=8 -y "+newFilePath;
                break;
            case 35:
                str = "-i "+originalFilePath+" -vf colorlevels=rimin=0.058:gimin=0.058:bimin=0.058 -y "+newFilePath;
                break;
            case 36:
                str = "-i "+originalFilePath+" -vf colorbalance=rh=.3 -b 600k "+newFilePath;
                break;
            default:
                break;
        }

        return str;
    }

    //关键帧
    public static String onVideoKeyframes(String originalFilePath,int frameValue,String keyframesPath) {
        // With -r 25, frameValue 25 gives one keyframe per second and 50 one every two seconds.
        return "-i "+originalFilePath+" -c:v libx264 -x264opts keyint="+frameValue+" -y -r 25 "+keyframesPath;
    }

    //添加背景
    public static String onVideAddBg(String originalFilePath, String bgPath, int bgNewWidth, int bgNewHeight, int videosNewWidth, int videosNewHeight, int videosCropWidth, int videosCropHeight, int videoX, int videoY, int bgX, int bgY,int screenWidth,int screenHeight,String newFilePath) {
        // Order matters: the video is scaled first, so the crop values are in scaled pixels; the
        // cropped video is overlaid on the scaled background at bgX,bgY, and the combined frame is
        // finally scaled to the screen size.
        return "-i "+originalFilePath+" -i "+bgPath+" -filter_complex [1:v]scale="+bgNewWidth+":"+bgNewHeight+"[img1];[0:v]scale="+videosNewWidth+":"+videosNewHeight+"[video1];[video1]crop="+videosCropWidth+":"+videosCropHeight+":"+videoX+":"+videoY+"[video2];[img1][video2]overlay="+bgX+":"+bgY+"[video3];[video3]scale="+screenWidth+":"+screenHeight+" -y "+newFilePath;
    }

    //添加水印裁剪
    public static String onAddWatermarkClip(String originalFilePath, String watermarkPath, int watermarkWidth, int watermarkHeight, String newVideoPath){
        // The watermark is resized to the given size and drawn at the top-left corner; -preset
        // superfast favours encoding speed.
        return "-i "+originalFilePath+" -i "+watermarkPath+" -filter_complex [1:v]scale="+watermarkWidth+":"+watermarkHeight+"[img1];[0:v][img1]overlay=0:0 -preset superfast "+newVideoPath;
    }

    //视频转图片
    public static String onVideoToImage(String imagePath,String newImagePath){
        // newImagePath is used as a prefix for image-%5d.jpg, so files come out as image-00001.jpg
        // and onward; a directory prefix needs its trailing separator. -r 25 writes 25 images per
        // second of video.
        return "-i "+imagePath+" -r 25 -f image2 -preset superfast "+newImagePath+"image-%5d.jpg";
    }

    //视频画中画
    public static String onVidePToP(String originalFilePath, String musicPath, int screenWidth, int screenHeight, int videoWidth, int videoHeight, int setWidth, int setHeight, int videoCropXq, int videoCropYq, int videoCropWidth, int videoCropHeight, int setX, int setY, int videoPToPX, float videoPToPY, String videoPToPPath) {

        // The width the second input gets when scaled to screen height with the set aspect; e.g.
        // set 1920x1080 on a 1080x1920 screen gives 1920*1920/1080=3413. A zero setHeight or
        // setWidth throws ArithmeticException here.
        int videoNewHight = setWidth * screenHeight / setHeight; //视频放大后的宽度
        // The height the second input gets when scaled to screen width; with the same numbers
        // 1080*1080/1920=607.
        int videohNewWidth = setHeight * screenWidth / setWidth;//视频放大后的高度
        int x = 0;//裁剪宽
        int y = 0; //裁剪高
        int w = 0;//裁剪X轴
        int h = 0; //裁剪Y轴
        int ox = 0; //覆盖ox
        int oy = 0; //覆盖oy
        // Cross-multiplied aspect test: if the video is at least as wide as the screen ratio,
        // every crop and position value is scaled by screenWidth/videoWidth, otherwise by
        // screenHeight/videoHeight.
        if ((videoWidth*screenHeight) >= (videoHeight*screenWidth)) {
            // E.g. videoWidth 1920 and screenWidth 1080 scale a crop x of 400 to
            // 400*1080/1920=225; integer division truncates.
            x = videoCropXq*screenWidth/videoWidth;
            y = videoCropYq*screenWidth/videoWidth;
            w = videoCropWidth*screenWidth/videoWidth;
            h = videoCropHeight*screenWidth/videoWidth;
            ox = setX*screenWidth/videoWidth;
            oy = setY*screenWidth/videoWidth;
        } else {
            x = videoCropXq*screenHeight/videoHeight;
            y = videoCropYq*screenHeight/videoHeight;
            w = videoCropWidth*screenHeight/videoHeight;
            h = videoCropHeight*screenHeight/videoHeight;
            ox = setX*screenHeight/videoHeight;
            oy = setY*screenHeight/videoHeight;
        }

        String videoPToPStr = "";
        // A positive videoPToPX fills the screen height and crops the width around the centre,
        // then blurs the background; otherwise it fills the screen width and crops the height
        // around the centre with no blur.
        if (videoPToPX > 0) {
            // The foreground is scaled to screen width with its height kept in proportion and
            // cropped with x:y:w:h; videoPToPY is emitted after -t as the output duration.
            videoPToPStr = "-i "+originalFilePath+" -itsoffset 0 -i "+musicPath+" -filter_complex [1:v]scale="+videoNewHight+":"+screenHeight+"[1];[1]crop="+screenWidth+":"+screenHeight+":"+((videoNewHight-screenWidth)/2)+":0,boxblur=10:5[2];[0:v]scale="+screenWidth+":"+(videoHeight*screenWidth)/videoWidth+"[3];[3]crop="+x+":"+y+":"+w+":"+h+"[4];[2][4]overlay="+ox+":"+oy+" -y -r 25 -t "+String.valueOf(videoPToPY)+" "+videoPToPPath;
        } else {
            videoPToPStr = "-i "+originalFilePath+" -itsoffset 0 -i "+musicPath+" -filter_complex [1:v]scale="+screenWidth+":"+videohNewWidth+"[1];[1]crop="+screenWidth+":"+screenHeight+":0:"+((videohNewWidth-screenHeight)/2)+"[2];[0:v]scale="+screenWidth+":"+(videoHeight*screenWidth)/videoWidth+"[3];[3]crop="+x+":"+y+":"+w+":"+h+"[4];[2][4]overlay="+ox+":"+oy+" -y -r 25 -t "+String.valueOf(videoPToPY)+" "+videoPToPPath;
        }
        return videoPToPStr;
    }

    //四宫格功能
    public static String onVideoFourGrid(String videoOnePath,String videoTwoPath,String videoThreePath,String videoFourPath,String newVideoPath) {
        // Each of the four inputs becomes a 540x960 tile, and the first is padded to 1080x1920
        // with the rest at w:0, 0:h and w:h; all four should be at least as long as the intended
        // output.
        String videoStr = "-i "+videoOnePath+" -i "+videoTwoPath+" -i "+videoThreePath+" -i "+videoFourPath+" -filter_complex [0:v]scale=540:960[a];[1:v]scale=540:960[b];[2:v]scale=540:960[c];[3:v]scale=540:960[d];[a]pad=iw*2:ih*2[e];[e][b]overlay=w[f];[f][c]overlay=0:h[g];[g][d]overlay=w:h "+newVideoPath;
        return videoStr;
    }

    //模糊背景
    public static String onVideVagueBg(String videoPath, int screenWidth, int screenHeight, int videoWidth, int videoHeight, int vidoeCropX, int vidoeCropY, int vidoeCropW, int vidoeCropH, int videoX, int videoY,  String newVideoPath) {
        String bluringBg = "";
        // Integer cross-multiplication decides whether the video is wider than the screen ratio,
        // choosing which screen side the blurred background fills.
        if ((videoWidth*screenHeight) >= (videoHeight*screenWidth)) {
            //宽大于高

            int videoW = videoWidth*screenHeight/videoHeight;

            // The background copy is scaled to screen height and cropped around its horizontal
            // centre; e.g. a 1920x1080 video on 1080x1920 gives width 3413 and offset
            // (3413-1080)/2=1166.
            int vidoeCropXB = (videoW-screenWidth)/2;
            int vidoeCropYB = screenHeight;
            int screenWidthB = screenWidth;
            int screenHeightB = screenHeight;
            // Crop and position values are converted from source pixels by screenWidth/videoWidth,
            // matching the foreground that is scaled to screen width below.
            int vidoeCropXR = vidoeCropX*screenWidth/videoWidth;
            int vidoeCropYR = vidoeCropY*screenWidth/videoWidth;
            int vidoeCropWR = vidoeCropW*screenWidth/videoWidth;
            int vidoeCropHR = vidoeCropH*screenWidth/videoWidth;
            int videoXR = videoX*screenWidth/videoWidth;
            int videoYR = videoY*screenWidth/videoWidth;


            // split gives two copies of one decode: [a] becomes the blurred full-screen background
            // and [b] the cropped foreground overlaid at videoXR,videoYR.
            bluringBg = "-i "+videoPath + " -vf split[a][b];[a]scale="+videoW+":"+vidoeCropYB+"[1];[1]crop="+screenWidthB+":"+screenHeightB+":"+vidoeCropXB+":0,boxblur=10:5[2];[b]scale="+screenWidth+":"+(videoHeight*screenWidth)/videoWidth+"[3];[3]crop="+vidoeCropXR+":"+vidoeCropYR+":"+vidoeCropWR+":"+vidoeCropHR+"[4];[2][4]overlay="+videoXR+":"+videoYR+" -y "+newVideoPath;
        }else {

            // For taller videos the background copy is scaled to screen width, and its height is
            // computed here.
            int videoW = (videoHeight*screenWidth)/videoWidth;

            // Centres the vertical crop of the background, e.g. height 2400 on a 1920 screen gives
            // offset 240.
            int vidoeCropX21 = (videoW-screenHeight)/2;
            int screenWidth2 = screenWidth;
            int screenHeight2 = screenHeight;
            // Source-pixel values are converted with screenHeight/videoHeight in this branch.
            int vidoeCropXR2 = vidoeCropX*screenHeight/videoHeight;
            int vidoeCropYR2 = vidoeCropY*screenHeight/videoHeight;
            int vidoeCropWR2 = vidoeCropW*screenHeight/videoHeight;
            int vidoeCropHR2 = vidoeCropH*screenHeight/videoHeight;
            int videoXR2 = videoX*screenHeight/videoHeight;
            int videoYR2 = videoY*screenHeight/videoHeight;
            bluringBg =  "-i "+videoPath+" -vf split[a][b];[a]scale="+screenWidth2+":"+videoW+"[1];[1]crop="+screenWidth2+":"+screenHeight2+":0:"+vidoeCropX21+",boxblur=10:5[2];[b]scale="+(videoWidth*screenHeight)/videoHeight+":"+screenHeight+"[3];[3]crop="+vidoeCropXR2+":"+vidoeCropYR2+":"+vidoeCropWR2+":"+vidoeCropHR2+"[4];[2][4]overlay="+videoXR2+":"+videoYR2+" -y "+newVideoPath;
        }
        return bluringBg;
    }

    //视频打马赛克
    public static String onVideoLattice(String videoPath, ArrayList<Integer> left, ArrayList<Integer> top, ArrayList<Integer> right, ArrayList<Integer> buttom,String newVideoPath){
        //delogo=x=740:y=10:w=120:h=40

        String str="";

        // Builds a comma-separated chain with one delogo per index; delogo reads its values as
        // x:y:w:h, so the third and fourth lists supply the box size. All four lists need at least
        // left.size() entries.
        for (int i = 0; i < left.size(); i++) {
            if (i == 0) {
                str = "delogo="+String.valueOf(left.get(i))+":"+String.valueOf(top.get(i))+":"+String.valueOf(right.get(i))+":"+String.valueOf(buttom.get(i));
            }else {
                str = str + ","+"delogo="+String.valueOf(left.get(i))+":"+String.valueOf(top.get(i))+":"+String.valueOf(right.get(i))+":"+String.valueOf(buttom.get(i));
            }
        }
        // With empty lists the -vf value is empty.
        String logoStr = "-i "+videoPath+" -vf "+str +" "+ newVideoPath;

        return logoStr;
    }

    //图片翻转
    public static String onImgFlip(String imgPath, int imgFlipPosition,String newImgPath) {
        String str = "";
        // Position 0 flips vertically and every other value flips horizontally.
        if (imgFlipPosition == 0) {
            str = "-i "+imgPath+" -vf vflip -y " +newImgPath;
        }else {
            str = "-i "+imgPath+" -vf hflip -y " +newImgPath;
        }
        return str;
    }

    //图片旋转
    public static String onImgrotate(String imgPath, int imgRotatePosition, String newImgPath) {
        // transpose takes 0 to 3: 0 turns counter-clockwise and flips vertically, 1 turns
        // clockwise, 2 turns counter-clockwise, 3 turns clockwise and flips vertically.
        return "-i "+imgPath+" -vf transpose="+imgRotatePosition+" -y " +newImgPath;
    }

    //音乐调速
    public static String onMusicRate(String originalFilePath,String speed_str,String newFilePath) {
        // atempo is applied twice in series, so the resulting tempo is the square of speed_str;
        // "1.5" gives 2.25. -vn drops any video stream.
        return "-i " + originalFilePath + " -filter:a atempo=" + speed_str +",atempo=" + speed_str +" -vn "+newFilePath;
    }

    //视频封面
    public static String onVideoCover(String videoPath,String imgPath,String newFilePath){
        // -map 1 -map 0 puts the image first as stream 0, and -disposition:0 attached_pic marks it
        // as cover art; -c copy keeps every stream unchanged.
        return "-i " + videoPath+" -i "+imgPath+" -map 1 -map 0 -c copy -disposition:0 attached_pic -y "+newFilePath;
    }

    //视频调节码率
    public static String onVideoBitRate(String originalFilePath,String bitRateValue,String newFilePath){
        // The same number serves as target bitrate and rate-control buffer in kbit, e.g. "2000"
        // gives "-b:v 2000k -bufsize 2000k".
        return "-i "+originalFilePath+" -b:v "+bitRateValue+"k -bufsize "+bitRateValue+"k "+newFilePath;
    }

    //视频编码格式转换
    public static String onVideoCode(String originalFilePath,int codeValue,String newFilePath) {
        String str = "";
        // Code 0 encodes with h264 and every other value with mpeg4.
        if (codeValue == 0) {
            str = "-i "+originalFilePath+" -vcodec h264 "+newFilePath;
        } else {
            str = "-i "+originalFilePath+" -vcodec mpeg4 "+newFilePath;
        }
        return str;
    }

    //取视频ES数据
    public static String onVideoES(String originalFilePath,String newFilePath) {
        String str = "";
        // Copies the video stream unchanged into an m4v elementary stream and drops audio.
        str = "-i "+originalFilePath+" -vcodec copy -an -f m4v "+newFilePath;
        return str;
    }

    //渐变图片
    public static String onVideoDissolution(String maskPath,String originalFilePath,String newFilePath){
        return "-i "+originalFilePath+" -filter_complex alphaextract -y "+newFilePath;
    }

    //渐变视频
    public static String onImgDissolution(String originalFilePath,String maskFilePath,String newFilePath){
        // The mask's alpha channel is pulled out as a grey plane and merged into the first input
        // as its alpha, so both must have matching frame sizes.
        return "-i " +originalFilePath + " -i " + maskFilePath + " -filter_complex [1:v]alphaextract[mask];[0:v][mask]alphamerge -y "+newFilePath;
    }
    //视频旋转
    public static String onVideoRotate(String originalFilePath,float videoRateValue, String newVideoPath) {
        // rotate takes radians, so videoRateValue is a fraction of a full turn: 0.25 gives PI/2, a
        // quarter turn; the frame size stays the same.
        return "-i "+originalFilePath+" -vf rotate=PI*2*"+videoRateValue+" "+newVideoPath;
    }

    //图片背景叠加半透明视频
    public static String onVideoRotate(String originalFilePath,String mImgPath,int imgW, int imgH, int videoW, int videoH, int oldImgW, int oldImgH, int imgX, int imgY, int imgW1, int imgH1, int videoX, int videoY, float mOldImgDuration, String mNewNameStr) {
        String imgPToVideoStr = "";
        // The image's height once scaled to width imgW with its original aspect; e.g. old
        // 1000x2000 scaled to 1080 wide gives 2160.
        int videoNewHight = oldImgH*imgW/oldImgW; //图片放大后的高度
        int x = 0;//裁剪宽
        int y = 0; //裁剪高
        int w = 0;//裁剪X轴
        int h = 0; //裁剪Y轴
        int ox = 0; //覆盖ox
        int oy = 0; //覆盖oy
        // Cross-multiplied aspect test chooses whether video-space values are scaled by
        // imgW/videoW or imgH/videoH.
        if ((videoW*imgH) >= (videoH*imgW)) {
            x = imgX*imgW/videoW;
            y = imgY*imgW/videoW;
            w = imgW1*imgW/videoW;
            h = imgH1*imgW/videoW;
            ox = videoX*imgW/videoW;
            oy = videoY*imgW/videoW;

            //宽大于高
            imgPToVideoStr = "-i "+originalFilePath+" -i "+mImgPath+" -filter_complex [1:v]scale="+imgW+":"+videoNewHight+"[1];[1]crop="+imgW+":"+imgH+":0:"+((videoNewHight-imgH)/2)+"[2];[0:v]scale="+imgW+":"+(videoH*imgW)/videoW+"[3];[3]crop="+x+":"+y+":"+w+":"+h+"[4];[4]format=yuva444p,colorchannelmixer=aa=0.5[5];[2][5]overlay="+ox+":"+oy+" -y -r 25 -t "+String.valueOf(mOldImgDuration)+" "+mNewNameStr;
        }else {

            x = imgX*imgH/videoH;
            y = imgY*imgH/videoH;
            w = imgW1*imgH/videoH;
            h = imgH1*imgH/videoH;
            ox = videoX*imgH/videoH;
            oy = videoY*imgH/videoH;

            //高大于宽
            imgPToVideoStr = "-i "+originalFilePath+" -i "+mImgPath+" -filter_complex [1:v]scale="+imgW+":"+videoNewHight+"[1];[1]crop="+imgW+":"+imgH+":0:"+((videoNewHight-imgH)/2)+"[2];[0:v]scale="+imgW+":"+(videoH*imgW)/videoW+"[3];[3]crop="+x+":"+y+":"+w+":"+h+"[4];[4]format=yuva444p,colorchannelmixer=aa=0.5[5];[2][5]overlay="+ox+":"+oy+" -y -r 25 -t "+String.valueOf(mOldImgDuration)+" "+mNewNameStr;
        }
        return imgPToVideoStr;
    }

    //图片生成视频
    public static String onImgToVideo(String originalFilePath, String newFilePath) {
        String str = "";
        // Loops a single image into a 0.5 second 1080x1920 H.264 clip at 25 fps; yuv420p keeps the
        // output widely playable.
        str = "-f image2 -loop 1 -i " + originalFilePath + " -pix_fmt yuv420p -vcodec libx264 -b:v 600k -r:v 25 -preset medium -crf 30 -s 1080x1920 -vframes 250 -r 25 -t 0.5 "+newFilePath;
        return str;
    }

    //3D效果（默认是SBS3Dview效果）
    public static String on3DVideo(String originalFilePath,String newFilePath) {
        String str = "";

        // Reads side-by-side left-first stereo and outputs a yellow/blue Dubois anaglyph.
        str = "-i " + originalFilePath + " -vf stereo3d=sbsl:aybd "+newFilePath;

        return str;
    }

    //视频调节亮度
    public static String onVideoBrightness(String originalFilePath,int brightnessValue,float contraction,String newFilePath) {

        // eq takes the int argument as contrast and the float as brightness, with fixed saturation
        // 1.5 and per-channel gamma values.
        return "-i " + originalFilePath + " -vf eq=contrast="+brightnessValue+":brightness="+contraction+":saturation=1.5:gamma=5:gamma_r=1:gamma_g=2:gamma_b=3:gamma_weight=0.5 " + newFilePath;
    }

    //默认空音乐
    public static String onNotMusic(String newFilePath) {

        // The lavfi input generates 0.5 seconds of silent stereo audio at 44100 Hz with no source
        // file.
        return "-f lavfi -t 0.5 -i anullsrc=channel_layout=stereo:sample_rate=44100 -y "+newFilePath;

    }

    //抠像
    public static String onVideoKeying(String originalFilePath,String keyingFilePath,String newFilePath) {
        // colorkey makes pixels within similarity 0.1 of the key colour transparent in the second
        // input, with blend 1.0 softening edges; the keyed layer is drawn over the first input,
        // and -shortest ends at the shorter input.
        return "-i "+originalFilePath+" -i "+keyingFilePath+" -shortest -filter_complex [1:v]colorkey=0x00FF00:0.1:1.0[ckout];[0:v][ckout]overlay[out] -map [out] -preset ultrafast "+newFilePath;
    }

    public static String onImagKeying(String newFilePath0,String newFilePath) {
        // Keys the given colour in a single input with similarity 0.1 and blend 0.1, mapping only
        // the keyed result.
        return "-i "+newFilePath0+" -shortest -filter_complex [0:v]colorkey=0x008F10:0.1:0.1[out] -map [out] "+newFilePath;
    }
    //视频转gif
    public static void onVideoToGIF(String originalFilePath,float time,float videoDuration,String newFilePath,SingleExecuteCallback callback) {
        // -ss after -i is an output seek from time; -t videoDuration sets the GIF length, and -r
        // 60 sets its frame rate.
        String str = "-i "+originalFilePath+" -ss "+time+" -t "+videoDuration+" -r 60 "+newFilePath;
        // Unlike the other builders, this runs the command at once and reports through callback
        // instead of returning a string.
        executeAsync(callback, str);
    }
    //图片抠像
    public static String onImageKeying(String originalFilePath,String keyingPath,int topLocation,int bottomLocation,String keyingPaths) {

        // topLocation and bottomLocation are used as width and height: the keying image is scaled
        // to that size, the keyed original is overlaid at 0:0, and the result is cropped 2 pixels
        // narrower and scaled back to that size.
        return "-i "+originalFilePath+" -i "+keyingPath+" -shortest -filter_complex [1:v]scale="+topLocation+":"+bottomLocation+"[img1];[0:v]colorkey=0x00FF00:0.5:0.5[img2];[img1][img2]overlay=0:0[img3];[img3]crop="+(topLocation-2)+":"+bottomLocation+":0:0,scale="+topLocation+":"+bottomLocation+"[out] -map [out] "+keyingPaths;
    }

    //视频反复播放
    public static String onVideoLoop(String originalFilePath,int videoLoopTime,int videoLoopVelocity,int videoLoopNumTimes,String maskFilePath) {

        // Input seeking cuts the window from videoLoopTime for (videoLoopVelocity minus
        // videoLoopTime) seconds, e.g. 2 and 5 give 3 seconds; the loop filter repeats frames and
        // setpts=N/FRAME_RATE/TB rebuilds timestamps from the frame count so repeats play in
        // sequence.
        return "-ss "+videoLoopTime+" -t "+(videoLoopVelocity-videoLoopTime)+" -accurate_seek -i " + originalFilePath + " -codec copy -avoid_negative_ts 1 -acodec aac -vcodec h264  -vf loop="+videoLoopNumTimes+",setpts=N/FRAME_RATE/TB "+maskFilePath;
    }

    public static void executeAsync(SingleExecuteCallback callback, String command) {
        // executeOnExecutor with THREAD_POOL_EXECUTOR lets several commands run in parallel
        // instead of queueing on AsyncTask's serial default; the callback gets the result when the
        // task finishes.
        new AsyncSingleFFmpegExecuteTask(command, callback).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, command);
    }

    public static void enableStatisticsCallback(final int progressStep) {
        // Registers the StatisticsCallback on the library's static Config, which receives
        // Statistics updates during FFmpeg executions.
        Config.enableStatisticsCallback(new StatisticsCallback() {
                    @Override
                    public void apply(Statistics stats) {

                    }
                }
        );
    }
}
