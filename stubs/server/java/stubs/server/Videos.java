package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Help videos: the seeded catalogue (categories, each video in English and Hindi) answered as the
 * bare HelpVideo model, and like/dislike feedback counted per video and user (envelope answers).
 */
final class Videos {

    private Videos() {
    }

    static void register(Router router, StubState state) {
        // help_videos: {categories:[{key, name, videos:[{en:Video, hi:Video}]}]}.
        router.get("/hub/core/support_videos", req -> Reply.ok(state.helpVideos));

        // help_video_action: {video_id, action_type:"LIKE"|"DISLIKE"}; counts one action of the
        // user on a video of the catalogue. Unknown videos and actions get status 400.
        router.post("/help-video-action", req -> {
            String videoId = Req.str(req.json(), "video_id");
            String action = Req.str(req.json(), "action_type");
            if (videoId == null || !isCatalogued(state, videoId)) {
                return Reply.envelope(400, "Unknown help video " + videoId, null);
            }
            if (!"LIKE".equals(action) && !"DISLIKE".equals(action)) {
                return Reply.envelope(400, "Action must be LIKE or DISLIKE", null);
            }
            state.videoActions.merge(videoId + "/" + req.user.id + "/" + action, 1, Integer::sum);
            return Reply.envelope(200, "Thanks for your feedback", null);
        });
    }

    /** Whether any language entry of any category has this video id. */
    private static boolean isCatalogued(StubState state, String videoId) {
        for (JsonElement category : state.helpVideos.getAsJsonArray("categories")) {
            for (JsonElement video : category.getAsJsonObject().getAsJsonArray("videos")) {
                for (String language : video.getAsJsonObject().keySet()) {
                    JsonObject v = video.getAsJsonObject().getAsJsonObject(language);
                    if (videoId.equals(Req.str(v, "video_id"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
