/*
 * Declares the Retrofit contract the operations app uses to talk to its backend, one abstract
 * method per HTTP verb and URL, each returning a typed Call. A Retrofit instance built elsewhere
 * turns the interface into a client, and callers run each Call with execute or enqueue. Most
 * requests send a HashMap<String,Object> body that the instance's converter serializes.
 * Identifiers travel as @Path segments, and paging or mode flags travel as @Query parameters. The
 * interface holds no state, and a Retrofit Call can run only once, so a retry needs clone().
 */
package net.telrarix.operations.controller.networkcontroller;

import java.util.ArrayList;
import java.util.HashMap;

import net.telrarix.operations.datamodels.Audit;
import net.telrarix.operations.datamodels.AuditScanResponse;
import net.telrarix.operations.datamodels.Drs;
import net.telrarix.operations.datamodels.GetDRSListResponse;
import net.telrarix.operations.datamodels.GetUndelScanResponse;
import net.telrarix.operations.datamodels.HelpVideo;
import net.telrarix.operations.datamodels.Manifest;
import net.telrarix.operations.datamodels.SummaryMetricsResult;
import net.telrarix.operations.datamodels.reponse.AwsCredsResponse;
import net.telrarix.operations.datamodels.reponse.CODCollectableResponse;
import net.telrarix.operations.datamodels.reponse.ConfigResponse;
import net.telrarix.operations.datamodels.reponse.ConsignmentsResponse;
import net.telrarix.operations.datamodels.reponse.CreatedDRSResponse;
import net.telrarix.operations.datamodels.reponse.DRSIdResponse;
import net.telrarix.operations.datamodels.reponse.FeachDRSIdResponse;
import net.telrarix.operations.datamodels.reponse.GeneralResponse;
import net.telrarix.operations.datamodels.reponse.GetAuditList;
import net.telrarix.operations.datamodels.reponse.GetAuditResponse;
import net.telrarix.operations.datamodels.reponse.GetBagCountResponse;
import net.telrarix.operations.datamodels.reponse.GetBagUnloadV2Response;
import net.telrarix.operations.datamodels.reponse.GetConsignmentCountResponse;
import net.telrarix.operations.datamodels.reponse.GetConsignmentReasonsResponse;
import net.telrarix.operations.datamodels.reponse.GetConsignmentsResponse;
import net.telrarix.operations.datamodels.reponse.GetCustomersResponse;
import net.telrarix.operations.datamodels.reponse.GetDrsResponse;
import net.telrarix.operations.datamodels.reponse.GetDrsScanResponse;
import net.telrarix.operations.datamodels.reponse.GetLocationsResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestScanResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestsBosResponse;
import net.telrarix.operations.datamodels.reponse.GetManifestsResponse;
import net.telrarix.operations.datamodels.reponse.GetRoutesResponse;
import net.telrarix.operations.datamodels.reponse.GetTransactionsResponse;
import net.telrarix.operations.datamodels.reponse.GetTripSummeryMetric;
import net.telrarix.operations.datamodels.reponse.GetTripsResponse;
import net.telrarix.operations.datamodels.reponse.GetUsersResponse;
import net.telrarix.operations.datamodels.reponse.GetWaybillPickupDataResponse;
import net.telrarix.operations.datamodels.reponse.InboundExpectedResponse;
import net.telrarix.operations.datamodels.reponse.InboundScanResponse;
import net.telrarix.operations.datamodels.reponse.LocationsResponse;
import net.telrarix.operations.datamodels.reponse.LoginResponse;
import net.telrarix.operations.datamodels.reponse.ManifestLinkWaybillResponse;
import net.telrarix.operations.datamodels.reponse.ManifestsResponse;
import net.telrarix.operations.datamodels.reponse.RtoDrsLocationsResponse;
import net.telrarix.operations.datamodels.reponse.SummaryResponse;
import net.telrarix.operations.datamodels.reponse.SyncItemResponse;
import net.telrarix.operations.datamodels.reponse.TrackingResponse;
import net.telrarix.operations.datamodels.reponse.ValidateConsinmentResponse;
import net.telrarix.operations.datamodels.reponse.ValidateOtpResponse;
import net.telrarix.operations.datamodels.reponse.ValidateResponse;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface APIService {

    /**
     * Login, createOtp and logout sit under a bare v1 prefix, without the b2b, b2c, hub or lm
     * segment that the other endpoints carry.
     */
    @POST("https://ops-api.example/v1/login/otp")
    Call<LoginResponse> login(@Body HashMap<String,Object> data);

    /**
     * fetch_drs posts to the b2c path, while validation and close_drs post to b2b. get_drs and the
     * RTO DRS reads decode into the same GetDrsResponse model, so a change to that class affects
     * all of them.
     */
    @POST("https://ops-api.example/b2c/v1/drs/fetch")
    Call<GetDrsResponse> fetch_drs(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/drs/validate")
    Call<ValidateResponse> validation(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/drs/close")
    Call<CreatedDRSResponse> close_drs(@Body HashMap<String,Object> data);

    /**
     * create_drs posts to the b2c update endpoint rather than a create path, so one URL serves
     * both creation and update. The reply is read as CreatedDRSResponse.
     */
    @POST("https://ops-api.example/b2c/v1/drs/update")
    Call<CreatedDRSResponse> create_drs(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/consignments/unassigned")
    Call<InboundExpectedResponse> unassigned(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/user/verify ")
    Call<ValidateOtpResponse> verify_user(@Body HashMap<String,Object> data);

    /**
     * inbound_scan_old targets consignments/scan, while inbound_scan targets consignments/scanNew.
     * Both decode into InboundScanResponse, so switching a caller between them needs no change to
     * its response handling.
     */
    @POST("https://ops-api.example/b2b/v1/consignments/scan")
    Call<InboundScanResponse> inbound_scan_old(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/consignments/update")
    Call<InboundScanResponse> consignments_update(@Body HashMap<String,Object> data);

    /**
     * Retrofit URL-encodes the partnerId value into the path, so a value containing a slash
     * becomes %2F instead of an extra segment. The map is sent as the POST body alongside it.
     */
    @POST("https://ops-api.example/b2b/v1/partners/{partnerId}/locations/fetch")
    Call<GetLocationsResponse> partner_locations(@Path("partnerId")String partnerId, @Body HashMap<String,Object> data);

    @GET("https://ops-api.example/b2b/v1/partners/{partner}/shipper-customers")
    Call<GetCustomersResponse> shippers(@Path("partner")String partner);

    @GET("https://ops-api.example/b2b/v1/config")
    Call<ConfigResponse> config();

    @GET("https://ops-api.example/b2b/v1/partners/{partner}/users")
    Call<GetUsersResponse> users(@Path("partner")String partner);

    /**
     * This no-argument users() overload reads a list under fefmlm, yet decodes into the same
     * GetUsersResponse as the partner overload. Java picks between the two by argument count.
     */
    @GET("https://ops-api.example/fefmlm/riders")
    Call<GetUsersResponse> users();

    @GET("https://ops-api.example/b2b/v1/tracking/{waybill}")
    Call<TrackingResponse> tracking(@Path("waybill")String waybill);

    @PUT("https://ops-api.example/hub/audit/close")
    Call<GeneralResponse> audits_close(@Body HashMap<String,Object> data);

    @GET("https://ops-api.example/b2b/v1/fetch/summary?")
    Call<SummaryResponse> fetch_summary(@Query("summaryIds") String summaryIds);

    /**
     * fetch_overage mixes paging query parameters with a POST body. Because pageNo and pageSize
     * are ints, both are always sent and cannot be left out.
     */
    @POST("https://ops-api.example/b2b/v1/fetch/overage")
    Call<InboundExpectedResponse> fetch_overage(@Query("pageNo") int pageNo,
                                            @Query("pageSize") int pageSize,
                                            @Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/fetch/expected?")
    Call<InboundExpectedResponse> fetch_expected(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/manifest/fetch")
    Call<GetManifestsResponse> manifest_fetch_hydra(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/connection/manifest/fetch")
    Call<GetManifestsBosResponse> connection_manifest_fetch(@Body HashMap<String,Object> data);

    @GET("https://ops-api.example/hub/manifest/destination/location")
    Call<LocationsResponse> manifest_forward_destination_locations();

    /**
     * manifest_forward_destination_locations reads the hub/manifest path, while
     * manifest_destination_locations reads hub/rto/manifest. Both decode into LocationsResponse.
     */
    @GET("https://ops-api.example/hub/rto/manifest/destination/location")
    Call<LocationsResponse> manifest_destination_locations();

    /**
     * rto_manifest_waybill_count_hydra and waybill_scan_count post to the same unassigned/count
     * URL. The first decodes into GetManifestsResponse and the second into GetBagCountResponse, so
     * the server reply must fit whichever model the caller picks.
     */
    @POST("https://ops-api.example/b2b/v1/consignments/unassigned/count")
    Call<GetManifestsResponse> rto_manifest_waybill_count_hydra(@Body HashMap<String,Object> data);

    /**
     * manifest_fetch posts to the RTO fetch path, and manifest_fetch_forward to the forward one.
     * Both share ManifestsResponse.
     */
    @POST("https://ops-api.example/hub/rto/manifest/fetch")
    Call<ManifestsResponse> manifest_fetch(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/hub/manifest/fetch")
    Call<ManifestsResponse> manifest_fetch_forward(@Body HashMap<String,Object> data);

    /**
     * createDeliveryOtp and validDeliveryOtp declare Call<String>, so the reply reaches the caller
     * as text. This relies on the Retrofit instance having a converter that can produce a String.
     */
    @POST("https://ops-api.example/helix/control/otc/otp/send")
    Call<String> createDeliveryOtp(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/helix/control/otc/otp/validate")
    Call<String> validDeliveryOtp(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/hub/rto/manifest")
    Call<Manifest> rto_manifest_create(@Body HashMap<String,Object> data);

    /**
     * manifest_create and rto_manifest_create differ only in the rto path segment; both return the
     * created Manifest model.
     */
    @POST("https://ops-api.example/hub/manifest")
    Call<Manifest> manifest_create(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/consignments/unassigned/count")
    Call<GetBagCountResponse> waybill_scan_count(@Body HashMap<String,Object> data);

    /**
     * fe_close_drs_details is a PUT keyed by userId in the path plus a body map, and its reply is
     * handed back as a String.
     */
    @PUT("https://ops-api.example/lm/v1/drs/close/user/{userId}")
    Call<String> fe_close_drs_details(@Path("userId")String userID, @Body HashMap<String,Object> hashMap);

    @GET("https://ops-api.example/lm/v1/drs/riders_for_drs_closure")
    Call<ArrayList<Drs>> fe_drs_details();

    /**
     * The two fe_drs_details overloads both decode into ArrayList<Drs>, meaning the reply is a
     * list at top level rather than a wrapper object. This one filters by userId in the path; the
     * no-argument one reads riders_for_drs_closure.
     */
    @GET("https://ops-api.example/lm/v1/drs/user/{userId}")
    Call<ArrayList<Drs>> fe_drs_details(@Path("userId")String userId);

    @POST("https://ops-api.example/b2b/v1/cod/settlements")
    Call<GetTransactionsResponse> cod_settlements(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/partner/{partner}/otc")
    Call<SyncItemResponse> otc(@Body HashMap<String,Object> data,@Path("partner")String partner);

    /**
     * partner_customers, branch_users and branch_customers differ only in the fixed consolidation
     * segments of the path. All three decode into CODCollectableResponse.
     */
    @POST("https://ops-api.example/b2b/v1/cod/consolidation/PARTNER/CUSTOMER")
    Call<CODCollectableResponse> partner_customers(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/cod/consolidation/DELIVERY_GUY/USER")
    Call<CODCollectableResponse> branch_users(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/cod/consolidation/BRANCH/CUSTOMER")
    Call<CODCollectableResponse> branch_customers(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2b/v1/cod/requestApproval")
    Call<InboundScanResponse> cod_requestApproval(@Body HashMap<String,Object> data);


    /**
     * A null code leaves out the code parameter, because Retrofit skips null query values.
     */
    @GET("https://ops-api.example/b2b/v1/fetch/code?")
    Call<FeachDRSIdResponse> fetch_drs_code(@Query("code") String code);

    @POST("https://ops-api.example/hub/manifest/linked/waybill")
    Call<ConsignmentsResponse> rto_manifest_consignments(@Body HashMap<String,Object> data);


    @GET("https://ops-api.example/b2b/v1/drs/{drs_id}")
    Call<GetDrsResponse> get_drs(@Path("drs_id") String drsid);

    @POST("https://ops-api.example/lm/v1/drs/fetch/drs-list")
    Call<GetDRSListResponse> lm_fetch_drs(@Body HashMap<String,Object> data);

    /**
     * Combines all three binding kinds: the waybill goes into the path, scanInputType into the
     * query, and the map into the PUT body.
     */
    @PUT("https://ops-api.example/lm/v1/drs/consignment/{waybill}/undel-scan")
    Call<GetUndelScanResponse> drs_consignment_undel_scan(@Path("waybill")String waybill, @Query("scanInputType") String scanInputType, @Body HashMap<String,Object> data);

    @PUT("https://ops-api.example/lm/v1/drs/{code}/waybill")
    Call<GetDrsScanResponse> drs_consignment_scan(@Path("code")String code,@Query("waybillNo") String waybillNo, @Query("scanInputType") String scanInputType);

    /**
     * The DELETE carries no body, so both the DRS code and the waybill must appear as path
     * segments.
     */
    @DELETE("https://ops-api.example/lm/v1/drs/{code}/waybill/{waybillNo}")
    Call<String> drs_consignment_de_link(@Path("code")String code, @Path("waybillNo") String waybillNo);

    @POST("https://ops-api.example/b2b/v1/manifest/update")
    Call<InboundScanResponse> manifest_update(@Body HashMap<String,Object> data);

    /**
     * The manifest scan, unload, update, validate and reason calls that follow all decode into
     * GetManifestScanResponse. A field added to that class is therefore seen by each of those
     * flows.
     */
    @POST("https://ops-api.example/b2b/v1/manifest/waybill_scan")
    Call<GetManifestScanResponse> waybill_scan(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/scan")
    Call<GetManifestScanResponse> manifest_scan(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/scan/v3")
    Call<GetManifestScanResponse> manifest_scan_v3(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/unload")
    Call<GetManifestScanResponse> manifest_unload(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/update_new")
    Call<GetManifestScanResponse> manifest_update_new(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/validate")
    Call<GetManifestScanResponse> manifest_validate(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/consignment/update/reason")
    Call<GetManifestScanResponse> consignment_update_reason(@Body HashMap<String,Object> data);

    /**
     * consignment_reason and manifest_reason take no input and share
     * GetConsignmentReasonsResponse.
     */
    @GET("https://ops-api.example/b2c/v1/consignment/reason")
    Call<GetConsignmentReasonsResponse> consignment_reason();

    @GET("https://ops-api.example/b2c/v1/manifest/reason")
    Call<GetConsignmentReasonsResponse> manifest_reason();

    @POST("https://ops-api.example/b2c/v1/exceptions/tampered")
    Call<GetManifestScanResponse> exceptions_tampered(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/update/reason")
    Call<GetManifestScanResponse> manifest_update_reason(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/consignment/fetch")
    Call<GetConsignmentsResponse> manifest_consignment_fetch(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/b2c/v1/manifest/consignment/scan")
    Call<GetManifestScanResponse> manifest_consignment_scan(@Body HashMap<String,Object> data);

    @GET("https://ops-api.example/b2c/v1/manifest/{code}/pickup-fe-data")
    Call<GetWaybillPickupDataResponse> pickup_fe_data(@Path("code")String code);


    /**
     * rto_manifest_waybill_count is a GET whose destination goes in the query; a null
     * destinationLocId drops the parameter. The count is decoded into the Manifest model rather
     * than a separate count type.
     */
    @GET("https://ops-api.example/hub/rto/manifest/pending/waybill/count")
    Call<Manifest> rto_manifest_waybill_count(@Query("destinationLocId") String destinationLocId);

    /**
     * rto_manifest looks a manifest up by code on the hub RTO path, while rto_manifest_hydra looks
     * one up by id on the b2b path into GetManifestsResponse.
     */
    @GET("https://ops-api.example/hub/rto/manifest/fetch/{manifestCode}")
    Call<GetManifestResponse> rto_manifest(@Path("manifestCode")String manifestCode);

    @GET("https://ops-api.example/b2b/v1/manifest/fetch/{manifestId}")
    Call<GetManifestsResponse> rto_manifest_hydra(@Path("manifestId")String manifestId);

    /**
     * metricTypes travels as a single query string, so several metric types have to be joined into
     * it by the caller. A null value drops the parameter.
     */
    @GET("https://ops-api.example/hub/summery?")
    Call<SummaryMetricsResult> fetch_summary_rearch(@Query("metricTypes") String metricTypes);

    @GET("https://ops-api.example/hub/manifest/code")
    Call<DRSIdResponse> hub_manifest_code();

    /**
     * create_audit_rearch, rearch_audit_scan, rearch_audits and audits_close form the hub audit
     * set. They use POST, PUT, POST and PUT respectively, each with a body map.
     */
    @POST("https://ops-api.example/hub/audit")
    Call<Audit> create_audit_rearch(@Body HashMap<String,Object> data);

    /**
     * rto_waybill_delink and forward_waybill_delink build the same DELETE shape, differing only in
     * the rto segment. Both return the reply as a String.
     */
    @DELETE("https://ops-api.example/hub/rto/manifest/{manifestId}/waybill/{waybillNo}")
    Call<String> rto_waybill_delink(@Path("manifestId")String manifestId,@Path("waybillNo")String waybillNo);

    @DELETE("https://ops-api.example/hub/manifest/{manifestId}/waybill/{waybillNo}")
    Call<String> forward_waybill_delink(@Path("manifestId")String manifestId,@Path("waybillNo")String waybillNo);

    @DELETE("https://ops-api.example/hub/manifest/{manifestId}")
    Call<String> manifest_delete(@Path("manifestId")String manifestId);

    /**
     * The boolean is written into the query as the text true or false, so one endpoint both locks
     * and unlocks.
     */
    @PUT("https://ops-api.example/hub/manifest/lock-unlock/{manifestId}")
    Call<String> manifest_lock_or_unlock(@Path("manifestId")String manifestId, @Query("shouldLock") boolean shouldLock);

    @PUT("https://ops-api.example/hub/manifest/replace")
    Call<String> manifest_replace(@Body HashMap<String,Object> data);

    /**
     * rto_waybill_scan puts the manifest and the waybill in the path. forward_waybill_scan has
     * neither in its URL, so whatever identifies them there can only travel in its body map.
     */
    @POST("https://ops-api.example/hub/rto/manifest/{manifestId}/waybill/{waybillNo}")
    Call<ManifestLinkWaybillResponse> rto_waybill_scan(@Path("manifestId")String manifestId, @Path("waybillNo") String waybillNo, @Query("scanInputType") String scanInputType, @Body HashMap<String,Object> data);

    @PUT("https://ops-api.example/hub/manifest/waybill")
    Call<ManifestLinkWaybillResponse> forward_waybill_scan(@Query("scanInputType") String scanInputType, @Body HashMap<String,Object> data);

    @PUT("https://ops-api.example/hub/audit/scan")
    Call<AuditScanResponse> rearch_audit_scan(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/hub/audit/list")
    Call<GetAuditList> rearch_audits(@Body HashMap<String,Object> data);

    /**
     * help_videos reads the list, and help_video_action posts a body map to a path without a
     * version prefix.
     */
    @GET("https://ops-api.example/hub/core/support_videos")
    Call<HelpVideo> help_videos();

    @POST("https://ops-api.example/b2b/v1/consignments/scanNew")
    Call<InboundScanResponse> inbound_scan(@Body HashMap<String,Object> data);

    @POST("https://ops-api.example/help-video-action")
    Call<GeneralResponse> help_video_action(@Body HashMap<String,Object> data);

    @GET("https://ops-api.example/b2b/v1/routes/inbound-trips")
    Call<GetRoutesResponse> routes_inbound_trips();

    @GET("https://ops-api.example/v1/otp/{mobile_number}")
    Call<GeneralResponse> createOtp(@Path("mobile_number") String Number);

    @GET("https://ops-api.example/v1/logout/B2B")
    Call<GeneralResponse> logout();


    /**
     * drs_consignments_count and drs_consignments both read lm DRS consignments. The count call
     * takes no input, and the list call is paged through int query parameters that are always
     * sent.
     */
    @GET("https://ops-api.example/lm/v1/drs/consignments/count")
    Call<GetConsignmentCountResponse> drs_consignments_count();

    @GET("https://ops-api.example/lm/v1/drs/consignments")
    Call<ConsignmentsResponse> drs_consignments(@Query("pageNo") int pageNo,
                                                @Query("pageSize") int pageSize);
    /**
     * lm_drs posts a body map and hands the reply back as a raw String, not a model.
     */
    @POST("https://ops-api.example/lm/v1/drs")
    Call<String> lm_drs(@Body HashMap<String, Object> data);

    @GET("https://ops-api.example/lm/v1/drs/{code}")
    Call<Drs> drs_details(@Path("code") String code);

    /**
     * otcDelivery posts to the lm DRS otc path and returns a String. The partner-scoped otc call
     * instead decodes into SyncItemResponse.
     */
    @POST("https://ops-api.example/lm/v1/drs/otc")
    Call<String> otcDelivery(@Body HashMap<String, Object> data);

    /**
     * The hydra trip calls all post body maps. trip_fetch, trip_fetch_shipment_count and
     * trip_update share GetTripsResponse, while the summary and unload-validate calls share
     * GetTripSummeryMetric.
     */
    @POST("https://ops-api.example/hydra/v1/trip/fetch/manifest/summary")
    Call<GetTripSummeryMetric> trip_manifest_summary(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/hydra/v1/trip/fetch")
    Call<GetTripsResponse> trip_fetch(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/hydra/v1/trip/fetch/shipmentCount")
    Call<GetTripsResponse> trip_fetch_shipment_count(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/hydra/v1/trip/update")
    Call<GetTripsResponse> trip_update(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/hydra/v1/trip/unload/validate")
    Call<GetTripSummeryMetric> trip_validate(@Body HashMap<String, Object> data);

    /**
     * trip_unload decodes into GetManifestScanResponse, the same model the manifest scan calls
     * use.
     */
    @POST("https://ops-api.example/hydra/v1/trip/unload")
    Call<GetManifestScanResponse> trip_unload(@Body HashMap<String, Object> data);

    /**
     * s3upload and awsCreds both decode into AwsCredsResponse; s3upload posts a body map, and
     * awsCreds is a bodyless GET.
     */
    @POST("https://ops-api.example/fefmlm/s3upload")
    Call<AwsCredsResponse> s3upload(@Body HashMap<String, Object> data);

    // Target URL is supplied per call
    @PUT
    Call<ResponseBody> upload_document(@Url String url ,@Body RequestBody body);

    /**
     * Two partner values are sent: the path segment is bound from the parameter named
     * fraudPartner, and partnerId goes separately in the query. A null partnerId drops it, but the
     * path value must be present.
     */
    @GET("https://ops-api.example/b2c/v1/bookings/exceptions/partners/{partner}?")
    Call<InboundExpectedResponse> fetch_exceptions(@Path("partner") String fraudPartner,
                                                   @Query("pageNo") int pageNo,
                                                   @Query("pageSize") int pageSize,
                                                   @Query("partnerId") String partnerId);

    // Audits APIs
    @GET("https://ops-api.example/b2c/v1/audits/all")
    Call<GetAuditResponse> audits(@Query("pageNo") int pageNo,
                                  @Query("pageSize") int pageSize);

    /**
     * create_audit uses PUT, while the other b2c audit calls use GET or POST. All of them decode
     * into GetAuditResponse.
     */
    @PUT("https://ops-api.example/b2c/v1/audits/create")
    Call<GetAuditResponse> create_audit(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/b2c/v1/audits/scan")
    Call<GetAuditResponse> audit_scan(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/b2c/v1/audits/finish")
    Call<GetAuditResponse> audits_finish(@Body HashMap<String, Object> data);

    @GET("https://ops-api.example/b2b/v1/awsCreds")
    Call<AwsCredsResponse> awsCreds();

    /**
     * The v2 consignment scan posts to its own path and decodes into GetBagUnloadV2Response. The
     * earlier manifest_consignment_scan uses GetManifestScanResponse.
     */
    @POST("https://ops-api.example/b2c/v1/manifest/consignment/scan/v2")
    Call<GetBagUnloadV2Response> manifest_consignment_scan_v2(@Body HashMap<String,Object> data);

    /**
     * get_rto_drs reads one RTO DRS by id, and fetch_rto_drs posts a body map to the RTO fetch
     * path. Both share GetDrsResponse with the non-RTO DRS reads.
     */
    @GET("https://ops-api.example/b2c/v1/rto/drs/{drs_id}")
    Call<GetDrsResponse> get_rto_drs(@Path("drs_id") String drsid);

    @POST("https://ops-api.example/b2c/v1/rto/drs/validate/consignment")
    Call<ValidateConsinmentResponse> validate_consignment(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/b2c/v1/rto/drs/fetch")
    Call<GetDrsResponse> fetch_rto_drs(@Body HashMap<String, Object> data);

    /**
     * rto_drs_update and create_rto_drs post to the same rto/drs/update URL. The first decodes
     * into InboundScanResponse and the second into CreatedDRSResponse, so the model follows which
     * method the caller chooses.
     */
    @POST("https://ops-api.example/b2c/v1/rto/drs/update")
    Call<InboundScanResponse> rto_drs_update(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/b2c/v1/rto/unassigned")
    Call<InboundExpectedResponse> rto_unassigned(@Body HashMap<String, Object> data);

    @POST("https://ops-api.example/b2c/v1/rto/drs/update")
    Call<CreatedDRSResponse> create_rto_drs(@Body HashMap<String, Object> data);

    /**
     * close_rto_drs shares CreatedDRSResponse with create_rto_drs and the b2b close_drs.
     */
    @POST("https://ops-api.example/b2c/v1/rto/drs/close")
    Call<CreatedDRSResponse> close_rto_drs(@Body HashMap<String, Object> data);

    /**
     * rto_drs_locations posts a body map and decodes into its own RtoDrsLocationsResponse model.
     */
    @POST("https://ops-api.example/b2c/v1/rto/drs/locations")
    Call<RtoDrsLocationsResponse> rto_drs_locations(@Body HashMap<String, Object> data);
}
