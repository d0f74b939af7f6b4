package hjt.com.base.bean;

/**
 * Payload of Api.auditStatus. No caller reads any of its fields, so it holds none.
 */
public class AuditStatusBean {
}
